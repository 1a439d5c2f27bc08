/*
 * Runnable for RevisedVerseActivity that removes one verse's highlight. Unlike SaveHighlightTask,
 * it changes the in-memory list before the database, and it refreshes with LoadedDataUiTask code 2
 * instead of ScreenUpdateTask.
 */
package app.bible;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

import app.handlers.LoadedDataUiTask;

/**
 * Clears a verse's highlight in the in-memory list and in the database, then posts a UI refresh to
 * the main thread.
 */
public final class ClearHighlightTask implements Runnable {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final int verseId;

    public ClearHighlightTask(RevisedVerseActivity activity, int verseIndex, int verseId) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.verseId = verseId;
    }

    @Override
    public final void run() {
        // verseIndex indexes the activity's verse list, while verseId identifies the
        // database entry.
        activity.verses.get(verseIndex).highlight = null;
        activity.bibleDatabase.updateHighlight(verseId, null);
        // runOnUiThread lets the redraw happen on the main thread even when run itself executes on
        // a worker.
        activity.runOnUiThread(new LoadedDataUiTask(2, activity));
    }
}
