/*
 * CountDownTimer subclass bound to one BibleSortingActivity; it writes the seconds left into the
 * activity's progress bar and reads the activity's answered flag to decide whether to move on.
 */
package app.quiz;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.smart.missals.fiftyquestions.BibleSortingActivity;

/**
 * The 30-second timer of one question: the progress bar counts the seconds down, and when time
 * runs out on an unanswered question the game moves on to the next one.
 */
public final class QuestionTimer extends CountDownTimer {
    public final BibleSortingActivity activity;

    public QuestionTimer(BibleSortingActivity activity) {
        super(30000, 1000);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division: 29400 ms left shows as 29.
        activity.timerProgressBar.setProgress((int) (millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // CountDownTimer does not tick at zero, so the bar is cleared here instead.
        activity.timerProgressBar.setProgress(0);
        if (!activity.answered) {
            Toast.makeText(activity, "Time's up!", Toast.LENGTH_SHORT).show();
            activity.showNextQuestion();
        }
    }
}
