/*
 * Initialisation callback for the Daily Missal: when the SDK is ready, it loads one interstitial
 * using the activity's shared adRequest and hands the result to InterstitialLoadCallback.
 */
package app.reading;

import android.util.Log;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.R;
import com.smart.missals.readings.DailyReadingsMainActivity;

/**
 * Once the ad SDK is ready, requests the interstitial the Daily Missal shows before a reading.
 */
public final class AdsInitListener implements OnInitializationCompleteListener {
    public final DailyReadingsMainActivity activity;

    public AdsInitListener(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
        Log.i("Admob", "Admob initialized");
        // Skips the load when an ad is already held, so none is requested twice, or when the
        // activity is finishing and would never show it.
        if (activity.interstitialAd == null && !activity.isFinishing()) {
            InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id),
                    activity.adRequest, new InterstitialLoadCallback(activity));
        }
    }
}
