/*
 * Runnable for the NJB VerseActivity that removes one verse's highlight, using the list index and
 * the database id separately. It changes memory first, then dbHelper, and only the redraw lambda
 * is posted to the UI thread.
 */
package app.bible.handlers;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * Clears the colour of an NJB verse in the database and in the list, then redraws the list on the
 * main thread.
 */
public final class ClearHighlightTask implements Runnable {
    public final VerseActivity activity;
    public final int verseIndex;
    public final int verseId;

    public ClearHighlightTask(VerseActivity activity, int verseIndex, int verseId) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.verseId = verseId;
    }

    @Override
    public final void run() {
        activity.verses.get(verseIndex).highlight = null;
        activity.dbHelper.updateHighlight(verseId, null);
        // notifyDataSetChanged makes the list rebind its visible rows, so the cleared colour
        // disappears.
        activity.runOnUiThread(() -> activity.verseAdapter.notifyDataSetChanged());
    }
}
