package app.bible.handlers;

import android.app.Dialog;
import android.view.View;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * The chapter is loaded on activity.executor. The dialog closes as soon as the task is queued, not
 * when loading finishes.
 */
public final class LoadChapterClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final String text;
    public final VerseActivity activity;
    public final int verseNumber;
    public final int chapterId;

    @Override
    public final void onClick( View v) {
        VerseActivity activity = this.activity;
        int chapterId = this.chapterId;
        int verseNumber = this.verseNumber;
        String text = this.text;
        Dialog dialog = this.dialog;

        // ChapterLoadTask takes chapterId, text and verseNumber in that order, which differs from
        // this constructor's argument order.
        activity.executor.execute(new ChapterLoadTask(activity, chapterId, text, verseNumber));
        dialog.dismiss();
    }

    public LoadChapterClickListener(VerseActivity activity, int chapterId, int verseNumber,  String text,  Dialog dialog) {
        this.activity = activity;
        this.chapterId = chapterId;
        this.verseNumber = verseNumber;
        this.text = text;
        this.dialog = dialog;
    }

}
