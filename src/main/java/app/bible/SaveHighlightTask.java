/*
 * Runnable that toggles one verse's highlight in RevisedVerseActivity, whatever colour is chosen.
 * The verse is found by verseIndex in activity.verses, and the value is written by verseId through
 * bibleDatabase. The refresh is ScreenUpdateTask code 5, posted to the UI thread.
 */
package app.bible;

import app.tasks.ScreenUpdateTask;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Stores a verse's highlight value. The database is written before the in-memory verse is changed,
 * and then a UI refresh is posted to the main thread.
 */
public final class SaveHighlightTask implements Runnable {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final String color;
    public final int verseId;

    public SaveHighlightTask(RevisedVerseActivity activity, int verseIndex, String color, int verseId) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.color = color;
        this.verseId = verseId;
    }

    @Override
    public final void run() {
        // An out-of-range verseIndex throws here, before anything is written.
        Verse verse = activity.verses.get(verseIndex);
        String value = color;
        // An existing highlight is toggled off
        if (verse.highlight != null) {
            value = null;
        }
        // A null value here removes the stored highlight, whatever color held, which is the
        // same call ClearHighlightTask makes.
        activity.bibleDatabase.updateHighlight(verseId, value);
        // For example, a verse highlighted yellow and tapped with green ends with null both in the
        // database and in the list, not green.
        verse.highlight = value;
        activity.runOnUiThread(new ScreenUpdateTask(5, activity));
    }
}
