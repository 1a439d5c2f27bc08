/*
 * Links ads initialisation to the game screen: once the SDK reports ready, one interstitial load
 * starts, and its result is written straight into GameDetailsActivity.interstitialAd.
 */
package app.quiz;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;
import com.smart.missals.fiftyquestions.GameDetailsActivity;

/**
 * Once the ads SDK is ready, requests the interstitial that the game screen shows on back.
 */
public final class AdInitListener implements OnInitializationCompleteListener {
    public final GameDetailsActivity activity;

    public AdInitListener(GameDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        // The load is asynchronous; until a callback fires, interstitialAd keeps whatever value it
        // had, so callers must check it for null before showing it.
        InterstitialAd.load(activity, activity.getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        activity.interstitialAd = interstitialAd;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure means the screen never keeps a stale ad
                        // after a failed load.
                        activity.interstitialAd = null;
                    }
                });
    }
}
