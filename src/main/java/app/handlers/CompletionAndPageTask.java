/*
 * Dispatches on code to one of five unrelated jobs, casting target to the type that code needs; a
 * mismatched target throws ClassCastException, and an unknown code does nothing. The two
 * completion cases work through each activity's completionHelper, keyed by chapter number and book
 * name. Case 6 turns StoryActivity.displayBooks into a list of titles.
 */
package app.handlers;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.profileinstaller.ProfileInstaller;

import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.litany.LitanyMainActivity;

import java.util.ArrayList;

import app.bible.handlers.Book;

/**
 * Small tasks chosen by code: 2 writes the app's startup profile (on a new thread); 4 adds the open
 * chapter of the Bible VerseActivity to the completion table (on its executor); 5 marks the open
 * chapter of the NJB VerseActivity completed (on its executor); 6 lists the loaded stories of
 * StoryActivity; 8 loads the Litany page.
 */
public final class CompletionAndPageTask implements Runnable {
    public final int code;
    public final Object target;

    public CompletionAndPageTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 2:
                // The delayed profile write, off the main thread.
                new Thread(() -> ProfileInstaller.writeProfile((Context) target)).start();
                break;
            case 4: {
                VerseActivity activity = (VerseActivity) target;
                // The row must exist before "mark as completed" can update it.
                activity.completionHelper.addChapter(activity.chapterId, activity.chapterNumber, activity.bookName);
                break;
            }
            case 5: {
                com.smart.missals.bible_njb.VerseActivity activity = (com.smart.missals.bible_njb.VerseActivity) target;
                final String message;
                // A status of 0 counts as not completed; any other value is treated as already
                // done, so the helper is not written a second time.
                if (activity.completionHelper.getCompletionStatus(activity.chapterNumber, activity.bookName) == 0) {
                    // addChapter runs first so that markCompleted has a row for this chapter and
                    // book to update.
                    activity.completionHelper.addChapter(activity.chapterId, activity.chapterNumber, activity.bookName);
                    activity.completionHelper.markCompleted(activity.chapterNumber, activity.bookName);
                    message = "Chapter marked as completed";
                } else {
                    message = "Chapter already marked as completed";
                }
                // message is final so the lambda can capture it; the toast is posted to the UI
                // thread because this case runs on the executor.
                activity.runOnUiThread(() -> activity.showToast(message));
                break;
            }
            case 6: {
                StoryActivity activity = (StoryActivity) target;
                ArrayList<String> titles = new ArrayList<>();
                // Titles keep the order of displayBooks; an empty list gives an empty ListView.
                for (Book story : activity.displayBooks) {
                    titles.add(story.title);
                }
                activity.storyListView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, titles));
                break;
            }
            case 8:
                ((LitanyMainActivity) target).webView.loadUrl("file:///android_asset/litany.html");
                break;
        }
    }
}
