/*
 * Covers the quiz games reached from Home's games card. There is the levelled typed-answer quiz
 * with its lock and stored progress, the 20-question multiple-choice game with colour feedback, a
 * final score and a per-question timer, and the web quiz page. Expected questions and answers come
 * from QuizLevels.create() rather than being written out, so the tests follow the level data.
 * Helpers read view text, tap level rows and return the started intent, submit typed answers, dig
 * the fill colour out of a material button's background, and pick a right or wrong option by
 * comparing button text with the current answer.
 */
package com.smart.missals.fiftyquestions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.DrawableWrapper;
import android.graphics.drawable.LayerDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import app.quiz.QuizLevels;
import app.quiz.HintItem;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Searches the whole window, so ids in any part of the screen are found.
     */
    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /**
     * Builds the row view through the adapter, so rows that are off screen can be read too.
     */
    private static String level(GameActivity game, int position) {
        ListView list = game.findViewById(R.id.levelsListView);
        return text(list.getAdapter().getView(position, null, list), R.id.level);
    }

    /** Taps a level row; returns the intent it started, or null. */
    private static Intent tapLevel(GameActivity game, int position) {
        ((ListView) game.findViewById(R.id.levelsListView)).performItemClick(null, position, position);
        // Returns null when the tapped row started nothing, as for a locked level; reading the
        // next started activity also consumes it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void answer(GameDetailsActivity play, String answer) {
        ((EditText) play.findViewById(R.id.answerInput)).setText(answer);
        play.findViewById(R.id.submitAnswerButton).performClick();
    }

    /** The fill colour a material option button is drawn with (the top layer under its ripple). */
    private static int colour(Button button) {
        // The background is a LayerDrawable whose first layer wraps the inset shape layers; the
        // last of those is the MaterialShapeDrawable that carries the fill tint.
        Drawable inset = ((LayerDrawable) button.getBackground()).getDrawable(0);
        LayerDrawable layers = (LayerDrawable) ((DrawableWrapper) inset).getDrawable();
        return ((MaterialShapeDrawable) layers.getDrawable(layers.getNumberOfLayers() - 1)).getTintList().getDefaultColor();
    }

    private static Button option(BibleSortingActivity game, boolean right) {
        // questionIndex already points one past the question shown, so the current answer is at
        // questionIndex - 1.
        String answer = game.currentQuestions.get(game.questionIndex - 1).answer;
        for (Button b : new Button[]{game.option1Button, game.option2Button, game.option3Button, game.option4Button}) {
            // With right true this returns the button whose text equals the answer, otherwise the
            // first one that differs; if no button fits, the helper throws.
            if (b.getText().toString().equals(answer) == right) {
                return b;
            }
        }
        throw new AssertionError();
    }

    @Test
    public void finishingLevelOneUnlocksLevelTwo() {
        GameActivity game = Walk.click(Walk.home(), R.id.games);
        assertEquals("Level 2 (Locked)", level(game, 1));
        Intent open = tapLevel(game, 0);
        GameDetailsActivity play = (GameDetailsActivity) Walk.open(open);
        // Each answer is padded with spaces and upper-cased, so the check must trim and ignore
        // case; answering every question of level 1 finishes the screen.
        for (HintItem question : QuizLevels.create().get(0).questions) {
            assertEquals(question.question, text(play, R.id.questionTextView));
            answer(play, " " + question.answer.toUpperCase() + " ");
            assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(play.isFinishing());
        // The finished screen's result is fed back to the level list by hand, and that result
        // unlocks level 2 and stores current_level as 1.
        shadowOf(game).receiveResult(open, shadowOf(play).getResultCode(), shadowOf(play).getResultIntent());
        assertEquals("Level 2", level(game, 1));
        assertEquals("Level 3 (Locked)", level(game, 2));
        assertEquals(1, game.getSharedPreferences("QuizPrefs", 0).getInt("current_level", 0));
    }

    @Test
    public void lockedLevelRefusesAndStoredProgressOpensLaterLevels() {
        HomeScrollingActivity home = Walk.home();
        GameActivity game = Walk.click(home, R.id.games);
        // Level 2 is locked on a fresh install, so the tap starts nothing and shows a toast
        // instead.
        assertNull(tapLevel(game, 1));
        assertEquals("You need to complete previous levels first!", ShadowToast.getTextOfLatestToast());

        // A current_level of 2 makes rows 0 to 2 open; only a newly opened list reads the stored
        // value.
        game.getSharedPreferences("QuizPrefs", 0).edit().putInt("current_level", 2).commit();
        GameActivity later = Walk.click(home, R.id.games);
        assertEquals("Level 3", level(later, 2));
        GameDetailsActivity play = (GameDetailsActivity) Walk.open(tapLevel(later, 2));
        assertEquals(QuizLevels.create().get(2).questions.get(0).question, text(play, R.id.questionTextView));
    }

    @Test
    public void emptyAndWrongAnswersRefusedHintShownNextMovesOn() {
        GameActivity game = Walk.click(Walk.home(), R.id.games);
        GameDetailsActivity play = (GameDetailsActivity) Walk.open(tapLevel(game, 0));
        HintItem first = QuizLevels.create().get(0).questions.get(0);
        // Blank input is refused before any comparison, and a wrong answer keeps the same question
        // on screen.
        answer(play, "  ");
        assertEquals("Please enter an answer.", ShadowToast.getTextOfLatestToast());
        answer(play, "hope");
        assertEquals("Incorrect, please try again!", ShadowToast.getTextOfLatestToast());
        assertEquals(first.question, text(play, R.id.questionTextView));

        play.findViewById(R.id.hintButton).performClick();
        assertEquals("Hint: " + first.hintText, text(play, R.id.questionHint));
        // Next moves on and clears both the hint and the typed answer.
        play.findViewById(R.id.nextButton).performClick();
        assertEquals(QuizLevels.create().get(0).questions.get(1).question, text(play, R.id.questionTextView));
        assertEquals("", text(play, R.id.questionHint));
        assertEquals("", text(play, R.id.answerInput));
    }

    @Test
    public void multipleChoiceColoursAnswersAndEndsWithTheScore() {
        GameActivity levels = Walk.click(Walk.home(), R.id.games);
        // Multiple choice is entered from the levels screen's menu, not from a level row.
        shadowOf(levels).clickMenuItem(R.id.multipleChoice);
        BibleSortingActivity game = (BibleSortingActivity) Walk.open(Walk.nextStarted());
        // Next stays hidden until the current question is answered.
        assertEquals(View.GONE, game.nextButton.getVisibility());

        Button right = option(game, true);
        right.performClick();
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());
        // A right answer turns its button #1E90FF; after a wrong answer, that button turns red and
        // the right one is still marked blue.
        assertEquals(Color.parseColor("#1E90FF"), colour(right));
        assertEquals(View.VISIBLE, game.nextButton.getVisibility());

        game.nextButton.performClick();
        right = option(game, true);
        Button wrong = option(game, false);
        wrong.performClick();
        assertEquals("Wrong! Correct answer: " + right.getText(), ShadowToast.getTextOfLatestToast());
        assertEquals(Color.RED, colour(wrong));
        assertEquals(Color.parseColor("#1E90FF"), colour(right));

        // Questions 3 to 20 are answered right; with question 2 wrong, the score is 19 of 20,
        // shown when Next is pressed after the last question.
        for (int i = 2; i < 20; i++) {
            game.nextButton.performClick();
            option(game, true).performClick();
        }
        game.nextButton.performClick();
        assertEquals("Quiz Finished! Your Score: 19", ShadowToast.getTextOfLatestToast());
        assertTrue(game.isFinishing());
    }

    @Test
    public void timerCountsDownAndMovesOnOnlyFromAnUnansweredQuestion() {
        GameActivity levels = Walk.click(Walk.home(), R.id.games);
        shadowOf(levels).clickMenuItem(R.id.multipleChoice);
        BibleSortingActivity game = (BibleSortingActivity) Walk.open(Walk.nextStarted());
        String first = game.questionText.getText().toString();
        // After 10 of the 30 seconds the bar reads about 20, so progress counts the seconds
        // remaining; the delta of 1 allows for tick timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(20, game.timerProgressBar.getProgress(), 1);
        // At 30 seconds the unanswered question times out and the next one is shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertEquals("Time's up!", ShadowToast.getTextOfLatestToast());
        String second = game.questionText.getText().toString();
        assertTrue(!second.equals(first));

        // Once a question is answered, its timer running out no longer moves the quiz on.
        option(game, true).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertEquals(second, game.questionText.getText().toString());
        assertEquals("Correct!", ShadowToast.getTextOfLatestToast());

        // A question answered and left early: its timer ends while the next one is shown, and
        // only the shown question's own 30 seconds count.
        game.nextButton.performClick();
        option(game, true).performClick();
        // Question 3 is left 5 s into its timer, which would have expired 25 s into question 4;
        // after 26 s question 4 is still shown, and its bar reads 30 - 26 = 4.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        game.nextButton.performClick();
        String fourth = game.questionText.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(26));
        assertEquals(fourth, game.questionText.getText().toString());
        assertEquals(4, game.timerProgressBar.getProgress(), 1);
    }

    @Test
    public void quizPageOpens() throws Exception {
        QuizMainActivityJavascript quiz = Walk.click(Walk.home(), R.id.quizApp);
        // Checks both the URL loaded and that quiz.html is really among the packaged assets.
        assertEquals("file:///android_asset/quiz.html", shadowOf(quiz.webView).getLastLoadedUrl());
        quiz.getAssets().open("quiz.html").close();
    }
}
