/*
 * Runnables meant to be posted to the UI thread once data is ready; code picks both the step and
 * the type target is cast to, and codes other than 1 to 3 do nothing. Each case only touches
 * views, so the loading itself must already be finished.
 */
package app.handlers;

import android.widget.Toast;

import com.smart.missals.PrayersOfTheFaithfulActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;

/**
 * UI-thread steps posted by background loaders, chosen by code: 1 shows the loaded Prayers of the
 * Faithful list and opens a prayer on tap; 2 redraws the NRSV verses after a highlight was removed;
 * 3 tells the user that no stories were found.
 */
public final class LoadedDataUiTask implements Runnable {
    public final int code;
    public final Object target;

    public LoadedDataUiTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 1: {
                PrayersOfTheFaithfulActivity activity = (PrayersOfTheFaithfulActivity) target;
                // PrayerListAdapter is an inner class of the activity, hence the activity.new
                // form; it wraps prayerItems as already loaded.
                activity.listView.setAdapter(activity.new PrayerListAdapter(activity.prayerItems));
                activity.listView.setOnItemClickListener(new ItemClickListener(activity, 0));
                break;
            }
            case 2: {
                RevisedVerseActivity activity = (RevisedVerseActivity) target;
                // The adapter re-binds rows from its existing data, so the highlight must already
                // be gone from that data before this runs.
                activity.versesAdapter.notifyDataSetChanged();
                break;
            }
            case 3: {
                StoryActivity activity = (StoryActivity) target;
                Toast.makeText(activity, "No stories found.", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
