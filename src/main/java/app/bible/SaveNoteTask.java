package app.bible;

import app.tasks.ScreenUpdateTask;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Stores a verse's highlight value. The database is written before the in-memory verse is changed,
 * and then a UI refresh is posted to the main thread.
 */
public final class SaveNoteTask implements Runnable {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final String noteText;
    public final int chapterPosition;

    public SaveNoteTask(RevisedVerseActivity activity, int verseIndex, String noteText, int chapterPosition) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.noteText = noteText;
        this.chapterPosition = chapterPosition;
    }

    @Override
    public final void run() {
        Verse verse = activity.verses.get(verseIndex);
        String value = noteText;
        // An existing highlight is toggled off
        if (verse.highlight != null) {
            value = null;
        }
        // A null value here removes the stored highlight, whatever noteText held, which is the
        // same call DeleteNoteTask makes.
        activity.bibleDatabase.updateHighlight(chapterPosition, value);
        verse.highlight = value;
        activity.runOnUiThread(new ScreenUpdateTask(5, activity));
    }
}
