/*
 * Runnable whose code picks one of two unrelated jobs. The activity must be the type that code
 * casts it to, or run throws ClassCastException. Other codes do nothing.
 */
package app.bible.handlers;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.readings.DailyReadingsMainActivity;

import java.util.Calendar;

/**
 * Tasks chosen by code: 1 adds the open chapter of RevisedVerseActivity to its completion table
 * (on its executor); 3 opens today's reading from DailyReadingsMainActivity.
 */
public final class ChapterLoadRunnable implements Runnable {
    public final AppCompatActivity activity;
    public final int code;

    public ChapterLoadRunnable(AppCompatActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void run() {
        switch (code) {
            case 1: {
                RevisedVerseActivity verseActivity = (RevisedVerseActivity) activity;
                // The row must exist before "mark as completed" can update it.
                verseActivity.verseHelper.addChapter(verseActivity.chapterId, verseActivity.chapterNumber, verseActivity.bookName);
                break;
            }
            case 3:
                ((DailyReadingsMainActivity) activity).loadReadingForDate(Calendar.getInstance());
                break;
        }
    }
}
