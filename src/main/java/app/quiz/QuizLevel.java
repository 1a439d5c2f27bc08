/*
 * Holds one level's HintItem list; the list is stored as passed, not copied.
 */
package app.quiz;

import java.util.ArrayList;

/**
 * One level of the verse puzzle game: the questions played in order.
 */
public final class QuizLevel {
    public ArrayList<HintItem> questions;

    public QuizLevel(ArrayList<HintItem> questions) {
        this.questions = questions;
    }
}
