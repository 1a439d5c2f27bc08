/*
 * Click listener for the NJB VerseActivity colour picker. Each instance holds one colour together
 * with the verse's list index and database id, and a tap wraps them in a SaveHighlightTask.
 * Because that task toggles, picking a colour for a verse that is already highlighted removes the
 * highlight.
 */
package app.bible.handlers;

import android.app.Dialog;
import android.view.View;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * The colour is saved on activity.executor. The dialog closes as soon as the task is queued, not
 * when saving finishes.
 */
public final class HighlightColorClickListener implements View.OnClickListener {
    /**
     * Closed on every tap, whichever colour is chosen.
     */
    public final Dialog dialog;
    public final String color;
    public final VerseActivity activity;
    public final int verseId;
    public final int verseIndex;

    @Override
    public final void onClick( View v) {
        // SaveHighlightTask takes verseIndex, color and verseId in that order, which differs from
        // this constructor's argument order.
        activity.executor.execute(new SaveHighlightTask(activity, verseIndex, color, verseId));
        dialog.dismiss();
    }

    public HighlightColorClickListener(VerseActivity activity, int verseIndex, int verseId,  String color,  Dialog dialog) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.verseId = verseId;
        this.color = color;
        this.dialog = dialog;
    }

}
