/*
 * Mutable holder of six strings with public fields, set here only by the constructor. Nothing in
 * this class checks that answer matches one of the options.
 */
package app.quiz;

/**
 * A multiple-choice question: four options and the answer, which equals one option's text.
 */
public final class QuizQuestion {
    public String question;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String answer;

    public QuizQuestion(String question, String option1, String option2, String option3, String option4, String answer) {
        this.question = question;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.answer = answer;
    }
}
