/*
 * Receives the result of loading the novena screen's interstitial and records it in the activity's
 * public interstitialAd field. That field is the state the back button checks; a failed load
 * clears it so no earlier ad is kept.
 */
package novenas;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.novena.NovenaDetailActivity;

/**
 * Load callback of the novena screen's interstitial: keeps the ad for the back button, or none.
 */
public final class NovenaAdCallback extends InterstitialAdLoadCallback {
    public final NovenaDetailActivity activity;

    public NovenaAdCallback(NovenaDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }
}
