/*
 * Load callback that writes its result straight into DailyReadingsMainActivity.interstitialAd, the
 * field that AdsInitListener checks before requesting another ad.
 */
package app.reading;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.readings.DailyReadingsMainActivity;

/**
 * Keeps the loaded interstitial in the Daily Missal screen, or clears it when the load fails.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final DailyReadingsMainActivity activity;

    public InterstitialLoadCallback(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // The error message is logged at debug level, and the field is then cleared so the screen
        // does not keep a stale ad.
        Log.d("DailyReadingsActivity", "Interstitial failed to load: " + loadAdError.getMessage());
        activity.interstitialAd = null;
    }
}
