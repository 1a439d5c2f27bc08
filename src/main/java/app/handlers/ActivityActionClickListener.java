/*
 * One click listener shared by five screens, with an integer mode picking the behavior: opening a
 * donation link, launching the progress or story screens, checking a quiz answer, or flipping the
 * dark-theme preference. The activity passed in must be the type its mode expects, since each case
 * casts it directly. The quiz and theme cases read and write fields of the host activity, so they
 * depend on that activity's state being set up before the click.
 */
package app.handlers;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.smart.missals.DonateActivity;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedBookActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.completed.ProgressActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;
import com.smart.missals.rosary.LuminousActivityInVideo;
import app.quiz.HintItem;

public final class ActivityActionClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int mode;

    public ActivityActionClickListener(final androidx.appcompat.app.AppCompatActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DonateActivity donateActivity = (DonateActivity) this.activity;
                donateActivity.openDonationLink(
                        "https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_2");
                return;
            }
            case 1: {
                VerseActivity verseActivity = (VerseActivity) this.activity;
                Intent intent = new Intent(verseActivity, ProgressActivity.class);
                verseActivity.startActivity(intent);
                return;
            }
            case 2: {
                RevisedBookActivity revisedBookActivity = (RevisedBookActivity) this.activity;
                revisedBookActivity.startActivity(
                        new Intent(revisedBookActivity.getApplicationContext(), StoryActivity.class));
                return;
            }
            case 3: {
                GameDetailsActivity gameDetailsActivity = (GameDetailsActivity) this.activity;
                // Starts as the failure text; only an empty answer or a case-insensitive match
                // replaces it, so any other input falls through to this message.
                String message = "Incorrect, please try again!";
                // Once questionIndex reaches the list size, no question is left, so the click only
                // reports completion; with 5 questions and index 5, the code after this block
                // runs.
                if(gameDetailsActivity.questionIndex < gameDetailsActivity.questions.size()) {
                    HintItem hintItem = gameDetailsActivity.questions.get(
                            gameDetailsActivity.questionIndex);
                    if(hintItem == null) {
                        Toast.makeText(gameDetailsActivity,
                                "Error retrieving question. Please restart.", Toast.LENGTH_SHORT).show();
                        gameDetailsActivity.finish();
                        return;
                    }
                    // Trimmed, so "  Rome " matches an answer of "rome" through equalsIgnoreCase,
                    // and input made only of spaces counts as empty.
                    String answer = gameDetailsActivity.answerInput.getText()
                            .toString()
                            .trim();
                    if(answer.isEmpty()) {
                        message = "Please enter an answer.";
                    }
                    else if(answer.equalsIgnoreCase(hintItem.answer)) {
                        message = "Correct!";
                    }
                    Toast.makeText(gameDetailsActivity, message, Toast.LENGTH_SHORT).show();
                    // Only a correct answer advances: the index grows by one before showQuestion,
                    // so showQuestion sees the next position.
                    if(message.equals("Correct!")) {
                        ++gameDetailsActivity.questionIndex;
                        gameDetailsActivity.showQuestion();
                        return;
                    }
                    return;
                }
                message = "All questions answered. Finish the activity!";
                Toast.makeText(gameDetailsActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                LuminousActivityInVideo luminousActivityInVideo = (LuminousActivityInVideo) this.activity;
                // Defaults to true when the key is unset, so the first click stores and applies
                // false.
                boolean darkTheme = luminousActivityInVideo.preferences.getBoolean("useDarkTheme", true);
                SharedPreferences.Editor editor = luminousActivityInVideo.preferences.edit();
                editor.putBoolean("useDarkTheme", !darkTheme);
                editor.apply();
                // Passes the same negated value that was saved, so the screen and the stored
                // preference agree; apply() updates the in-memory preferences at once and writes
                // to disk in the background.
                luminousActivityInVideo.applyTheme(!darkTheme);
            }
        }
    }
}
