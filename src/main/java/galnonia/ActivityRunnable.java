/*
 * Runnable that does one of two jobs for an activity, chosen by taskType. Type 0 loads input as a
 * URL in a SaintActivity web view. Any other type searches the Bible database of a
 * RevisedSearchActivity for input, then posts the results or the error to the UI thread. The
 * activity must be of the class that its type expects, or the cast throws.
 */
package galnonia;

import androidx.activity.ComponentActivity;

import app.bible.ShowErrorTask;
import app.bible.Verse;

import launcher.ActivityUiTask;

import com.smart.missals.angelus.SaintActivity;
import com.smart.missals.bible_nrsvce.RevisedSearchActivity;

import java.util.ArrayList;

public final class ActivityRunnable implements Runnable {
    public final ComponentActivity activity;
    public final String input;
    public final int taskType;

    public ActivityRunnable(ComponentActivity activity, String input, int taskType) {
        this.taskType = taskType;
        this.activity = activity;
        this.input = input;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                ((SaintActivity) activity).webView.loadUrl(input);
                return;
            default:
                RevisedSearchActivity revisedSearchActivity = (RevisedSearchActivity) activity;
                try {
                    ArrayList<Verse> searchResults = revisedSearchActivity.bibleDatabase.searchVerses(input);
                    // Results are posted only while the activity reports itself active, and
                    // otherwise they are dropped.
                    if (revisedSearchActivity.isActive) {
                        revisedSearchActivity.runOnUiThread(new ActivityUiTask(revisedSearchActivity, searchResults, 2));
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // Any exception from the search is printed, then shown through ShowErrorTask
                    // on the UI thread if the activity is still active.
                    e.printStackTrace();
                    if (revisedSearchActivity.isActive) {
                        revisedSearchActivity.runOnUiThread(new ShowErrorTask(revisedSearchActivity, e));
                        return;
                    }
                    return;
                }
        }
    }
}
