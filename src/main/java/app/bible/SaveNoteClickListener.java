package app.bible;

import android.app.Dialog;
import android.view.View;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Queues the save on the activity's executor and dismisses the dialog at once, without waiting for
 * the write to finish.
 */
public final class SaveNoteClickListener implements View.OnClickListener {

    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final int chapterPosition;
    public final String noteText;
    public final Dialog dialog;

    public SaveNoteClickListener(RevisedVerseActivity activity, int verseIndex, int chapterPosition, String noteText, Dialog dialog) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.chapterPosition = chapterPosition;
        this.noteText = noteText;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // SaveNoteTask takes the note text before the chapter position, which is a different order
        // from this class's constructor.
        activity.executor.execute(new SaveNoteTask(activity, verseIndex, noteText, chapterPosition));
        dialog.dismiss();
    }
}
