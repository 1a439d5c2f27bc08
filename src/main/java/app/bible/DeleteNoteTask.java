package app.bible;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

import app.handlers.LoadedDataUiTask;

/**
 * Clears a verse's highlight in the in-memory list and in the database, then posts a UI refresh to
 * the main thread.
 */
public final class DeleteNoteTask implements Runnable {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final int chapterPosition;

    public DeleteNoteTask(RevisedVerseActivity activity, int verseIndex, int chapterPosition) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public final void run() {
        // verseIndex indexes the activity's verse list, while chapterPosition identifies the
        // database entry.
        activity.verses.get(verseIndex).highlight = null;
        activity.bibleDatabase.updateHighlight(chapterPosition, null);
        activity.runOnUiThread(new LoadedDataUiTask(2, activity));
    }
}
