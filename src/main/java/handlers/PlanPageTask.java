/*
 * A single Runnable class that does several unrelated jobs, picked by the integer code fixed at
 * construction. Each branch casts target to one activity or callback type and reaches into its
 * public fields, so a mismatched code and target throws ClassCastException when run. Most branches
 * load a bundled asset page into a WebView. Code 3 fills the hymn list, and code 4 shows the
 * stored interstitial.
 */
package handlers;

import android.util.Log;

import com.smart.missals.PlanActivity;
import com.smart.missals.cross.MarianMainActivity;
import com.smart.missals.hymns.AudioHymnBookMainActivity;
import com.smart.missals.prayers.PrayerActivity;
import com.smart.missals.rosary.RosaryCountActivity;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;

import app.handlers.DataLoadRunnable;
import app.prayer.AdLoadCallback;

/**
 * Page loads and list work, chosen by code; target must be the type that code casts it to:
 * 0 PlanActivity, 2 MarianMainActivity, 3 AudioHymnBookMainActivity (runs on its executor),
 * 4 app.prayer.AdLoadCallback, 5 RosaryCountActivity.
 */
public final class PlanPageTask implements Runnable {
    public final int code;
    public final Object target;

    public PlanPageTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes with no case, 1 and 5 included, fall to default.
        switch (code) {
            case 0: {
                PlanActivity activity = (PlanActivity) target;
                activity.webView.loadUrl("file:///android_asset/plan.html");
                break;
            }
            case 2: {
                MarianMainActivity activity = (MarianMainActivity) target;
                activity.webView.loadUrl("file:///android_asset/josemaria.html");
                break;
            }
            case 3: {
                // Background thread: parse R.raw.songs into the activity's list, then refresh the
                // adapter on the UI thread.
                AudioHymnBookMainActivity activity = (AudioHymnBookMainActivity) target;
                try {
                    // The text from readSongs must be a JSON array; each element is appended to
                    // hymns as one hymn object.
                    JSONArray songs = new JSONArray(activity.readSongs());
                    for (int i = 0; i < songs.length(); i++) {
                        activity.hymns.add(songs.getJSONObject(i));
                    }
                } catch (IOException | JSONException e) {
                    Log.e("AudioHymnBookMainActivity", "Error loading hymns", e);
                }
                // Posted after the try in every case, so the list is redrawn even when loading
                // failed.
                activity.runOnUiThread(new DataLoadRunnable(activity, 1));
                break;
            }
            case 4: {
                // The interstitial has just been loaded and stored: show it.
                AdLoadCallback callback = (AdLoadCallback) target;
                PrayerActivity activity = callback.activity;
                // The load callback may have left no ad; then nothing is shown.
                if (activity.interstitialAd != null) {
                    activity.interstitialAd.show(activity);
                }
                break;
            }
            default: {
                // Also reached by any unlisted code, which then needs a RosaryCountActivity
                // target.
                RosaryCountActivity activity = (RosaryCountActivity) target;
                activity.webView.loadUrl("file:///android_asset/glorious.html");
                break;
            }
        }
    }
}
