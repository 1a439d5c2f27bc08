package app.quiz;

/**
 * One question of a quiz level: the question, its answer and the hint shown on request.
 */
public final class HintItem {
    public String question;
    public String answer;
    public String text;

    public HintItem(String question, String answer, String text) {
        this.question = question;
        this.answer = answer;
        this.text = text;
    }
}
