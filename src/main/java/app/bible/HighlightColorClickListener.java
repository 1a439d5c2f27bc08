/*
 * Click listener for one highlight colour in RevisedVerseActivity. It carries the verse's list
 * index, its database id and the colour, and hands them to a SaveHighlightTask. Because that task
 * toggles, tapping any colour on a verse that already has a highlight clears it instead of
 * recolouring it.
 */
package app.bible;

import android.app.Dialog;
import android.view.View;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Queues the save on the activity's executor and dismisses the dialog at once, without waiting for
 * the write to finish.
 */
public final class HighlightColorClickListener implements View.OnClickListener {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final int verseId;
    /**
     * Stored unchanged; SaveHighlightTask decides whether this value or null is written.
     */
    public final String color;
    public final Dialog dialog;

    public HighlightColorClickListener(RevisedVerseActivity activity, int verseIndex, int verseId, String color, Dialog dialog) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.verseId = verseId;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // SaveHighlightTask takes the colour before the verse id, which is a different order from
        // this class's constructor.
        activity.executor.execute(new SaveHighlightTask(activity, verseIndex, color, verseId));
        dialog.dismiss();
    }
}
