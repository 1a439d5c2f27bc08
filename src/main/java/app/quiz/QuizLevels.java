/*
 * Builds the puzzle levels in code. create returns a new list of three levels with three questions
 * each, so a caller may change it without affecting later calls.
 */
package app.quiz;

import java.util.ArrayList;

/**
 * The levels of the verse puzzle game (made-up word puzzles): each question asks for a scrambled
 * word, with its answer and a hint.
 */
public final class QuizLevels {

    /**
     * Every call allocates new objects; level 0 begins with HTIAF, whose answer is faith.
     */
    public static ArrayList<QuizLevel> create() {
        ArrayList<QuizLevel> levels = new ArrayList<>();
        levels.add(level(
                new HintItem("Unscramble the word: HTIAF", "faith", "It starts with F."),
                new HintItem("Unscramble the word: EPHO", "hope", "It starts with H."),
                new HintItem("Unscramble the word: VELO", "love", "It starts with L.")));
        levels.add(level(
                new HintItem("Unscramble the word: CEAPE", "peace", "It starts with P."),
                new HintItem("Unscramble the word: CARGE", "grace", "It starts with G."),
                new HintItem("Unscramble the word: YERCM", "mercy", "It starts with M.")));
        levels.add(level(
                new HintItem("Unscramble the word: MALPS", "psalm", "It starts with P."),
                new HintItem("Unscramble the word: LEGAN", "angel", "It starts with A."),
                new HintItem("Unscramble the word: YLORG", "glory", "It starts with G.")));
        return levels;
    }

    /**
     * Copies the varargs into an ArrayList in argument order, which sets the order of play;
     * passing no items gives an empty level.
     */
    private static QuizLevel level(HintItem... items) {
        ArrayList<HintItem> questions = new ArrayList<>();
        for (HintItem item : items) {
            questions.add(item);
        }
        return new QuizLevel(questions);
    }
}
