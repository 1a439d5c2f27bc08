/*
 * Runs one of five actions when a view is clicked, chosen by the kind given at construction, and
 * casts the stored target to the type that action needs. Kind 0 closes a bottom sheet. Kind 1
 * queues a DelayedUiRunnable on a RevisedVerseActivity executor. Kind 2 runs an AudioSeekRunnable
 * on a new thread if the player exists. Kind 3 checks the third option of a sorting quiz. Any
 * other kind toggles dark mode through a reading adapter's context.
 */
package app.bible.handlers;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.fiftyquestions.BibleSortingActivity;
import com.smart.missals.readings.ReadingMainActivity;

import app.cross.AudioSeekRunnable;
import app.reading.ReadingListViewAdapter;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * and {@code target} is the object it works on.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The cast must match kind: a target of another type throws ClassCastException on
                // click.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog)target;
                bottomSheetDialog.dismiss();
                // Cancelling is turned back on after the dismiss, so a later show of the same
                // sheet can be cancelled.
                bottomSheetDialog.setCancelable(true);
                break;
            case 1:
                RevisedVerseActivity outer = (RevisedVerseActivity)target;
                outer.executor.execute(new DelayedUiRunnable(outer, 1));
                break;
            case 2:
                AudioStationsActivity activity = (AudioStationsActivity)target;
                // Make sure we have a valid player
                if (activity.player != null) {
                    // The runnable runs off the main thread; a null player skips the click
                    // silently.
                    new Thread(new AudioSeekRunnable(activity, 0)).start();
                    }
                break;
            case 3:
                BibleSortingActivity bibleSortingActivity = (BibleSortingActivity)target;
                bibleSortingActivity.checkAnswer(bibleSortingActivity.option3Button);
                break;
            default:
                // The default branch covers every kind outside 0 to 3, so it needs an adapter
                // whose context is a ReadingMainActivity.
                ReadingListViewAdapter context = (ReadingListViewAdapter)target;
                ((ReadingMainActivity) context.context).toggleDarkMode();
        }
    }
}
