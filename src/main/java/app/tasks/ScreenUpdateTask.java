/*
 * Runnable whose code picks both one UI update and the type that target is cast to. A mismatched
 * pair throws ClassCastException, and a code not listed, such as 1 or 2, does nothing. Every case
 * touches views, which Android allows only on the thread that created them, so the task belongs on
 * the UI thread.
 */
package app.tasks;

import android.view.View;
import android.widget.Toast;

import com.smart.missals.LatinOrderOfMassActivity;
import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.cross.AudioStationsActivity;

/**
 * UI tasks chosen by code: 3 loads the Latin Order of Mass page; 4 reports a chapter of the Bible
 * VerseActivity marked completed; 5 redraws the NRSV verses after a highlight change; 6 shows the
 * audio Way of the Cross as paused.
 */
public final class ScreenUpdateTask implements Runnable {
    public final int code;
    public final Object target;

    public ScreenUpdateTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 3:
                ((LatinOrderOfMassActivity) target).webView.loadUrl("file:///android_asset/latin_order_of_mass.html");
                break;
            case 4: {
                VerseActivity activity = (VerseActivity) target;
                Toast.makeText(activity, "Chapter marked as completed", Toast.LENGTH_SHORT).show();
                // GONE, unlike INVISIBLE, also frees the button's space in the layout, and a
                // hidden button cannot be pressed a second time for the same chapter.
                activity.markAsCompletedButton.setVisibility(View.GONE);
                break;
            }
            case 5:
                ((RevisedVerseActivity) target).versesAdapter.notifyDataSetChanged();
                break;
            case 6: {
                AudioStationsActivity activity = (AudioStationsActivity) target;
                // Showing the play icon makes the next tap read as resume.
                activity.playButton.setImageResource(R.drawable.cross_play);
                activity.statusText.setText("Paused");
                // The countdown stops with the audio; playing again starts a new one.
                if (activity.countDownTimer != null) {
                    activity.countDownTimer.cancel();
                    // Clearing the field makes a repeated pause skip the cancel, because the null
                    // check above then fails.
                    activity.countDownTimer = null;
                }
                break;
            }
        }
    }
}
