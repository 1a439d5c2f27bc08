/*
 * Runnable that toggles one NJB verse's highlight between null and the chosen colour. It uses
 * verseIndex to find the verse in activity.verses and verseId as the database key.
 */
package app.bible.handlers;

import app.bible.Verse;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * Stores a colour on an NJB verse, or clears it when the verse already has one: the database is
 * written first, then the verse in the list, then the list is redrawn on the main thread.
 */
public final class SaveHighlightTask implements Runnable {
    public final VerseActivity activity;
    public final int verseIndex;
    public final String highlight;
    public final int verseId;

    public SaveHighlightTask(VerseActivity activity, int verseIndex, String highlight, int verseId) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.highlight = highlight;
        this.verseId = verseId;
    }

    @Override
    public final void run() {
        Verse verse = activity.verses.get(verseIndex);
        // An existing highlight always wins, so a verse that has one becomes null even if the new
        // colour differs. A verse with none takes highlight, and a null highlight argument also
        // gives null.
        String value = verse.highlight != null ? null : highlight;
        activity.dbHelper.updateHighlight(verseId, value);
        verse.highlight = value;
        activity.runOnUiThread(() -> activity.verseAdapter.notifyDataSetChanged());
    }
}
