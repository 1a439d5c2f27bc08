/*
 * Runnable whose behaviour is picked by mode. In mode 0 it runs a verse search through the search
 * activity's repository and hands the results, or any exception, back to the UI thread. Mode 1
 * shows an error on the audio stations screen, and any other mode shows an error toast. The
 * payload is cast per mode: a String query for 0 and an Exception otherwise.
 */
package app.bible.handlers;

import android.content.Context;
import android.widget.Toast;

import com.smart.missals.bible_njb.SearchActivity;
import com.smart.missals.cross.AudioStationsActivity;

import java.io.Serializable;

import app.bible.Verse;
import launcher.ActivityUiTask;
import java.util.ArrayList;

public final class BackgroundTaskRunnable implements Runnable {
    public final Context context;

    public final Serializable payload;
    public final int mode;

    @Override
    public final void run() {

        switch (mode) {
            case 0:
                // Runs the search off the UI thread and posts the results back
                SearchActivity activity = (SearchActivity) context;
                // A non-String payload in mode 0 throws ClassCastException here, before the try
                // block can catch it.
                String query = (String) payload;

                try {
                    ArrayList<Verse> results = activity.repository.searchVerses(query);
                    // Results are posted only while isActive is set, so a search that finishes
                    // after that flag is cleared is dropped.
                    if (activity.isActive) {
                        activity.runOnUiThread(new ActivityUiTask(activity, results, 4));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (activity.isActive) {
                        activity.runOnUiThread(new ErrorReportRunnable(activity, e, 0));
                    }

                }

                break;
            case 1:
                AudioStationsActivity stationsActivity = (AudioStationsActivity) context;
                Exception error = (Exception) payload;

                // This mode writes to a view directly, so the runnable must itself be run on the
                // UI thread.
                stationsActivity.statusText.setText("Error during forward: " + error.getMessage());
                break;
            default:
                error = (Exception) payload;

                Toast.makeText(context, "Error loading prayers: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                break;
        }
    }

    public BackgroundTaskRunnable(Context context, Serializable payload, int mode) {
        this.context = context;
        this.payload = payload;
        this.mode = mode;
    }
}
