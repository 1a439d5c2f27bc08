/*
 * Each case casts target to the one class that case expects, so the caller must pair the code with
 * the matching object or get a ClassCastException. Codes other than 1, 2 and 4 match no case and
 * do nothing, because the switch has no default.
 */
package app.tasks;

import com.smart.missals.OrderOfMass;
import com.smart.missals.bible_njb.VerseActivity;
import com.smart.missals.readings.ReadingJavaScript;

/**
 * Small tasks chosen by code: 1 loads the English Order of Mass page; 2 adds the open chapter of
 * the NJB VerseActivity to the completion table (on its executor); 4 loads the daily reading page.
 */
public final class ChapterLoadTask implements Runnable {
    public final int code;
    public final Object target;

    public ChapterLoadTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 1:
                ((OrderOfMass) target).webView.loadUrl("file:///android_asset/order_of_mass.html");
                break;
            case 2: {
                // chapterId, chapterNumber and bookName are read from the activity when the task
                // runs, so they must already be set by then.
                VerseActivity activity = (VerseActivity) target;
                // The row must exist before "mark as completed" can update it.
                activity.completionHelper.addChapter(activity.chapterId, activity.chapterNumber, activity.bookName);
                break;
            }
            case 4:
                ((ReadingJavaScript) target).webView.loadUrl("file:///android_asset/daily_reading.html");
                break;
        }
    }
}
