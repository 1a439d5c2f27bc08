/*
 * Mutable holder of three strings for one puzzle question; all fields are public and can be
 * changed after construction.
 */
package app.quiz;

/**
 * One question of a quiz level: the question, its answer and the hint shown on request.
 */
public final class HintItem {
    public String question;
    public String answer;
    public String hintText;

    public HintItem(String question, String answer, String hintText) {
        this.question = question;
        this.answer = answer;
        this.hintText = hintText;
    }
}
