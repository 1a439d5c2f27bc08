package com.smart.missals.psalm;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Holds the activity so that a dismissed ad can request a new interstitial through it.
 */
public final class AdReloadCallback extends FullScreenContentCallback {

    public final PsalmDetailActivity activity;

    public AdReloadCallback(PsalmDetailActivity activity) {
        this.activity = activity;
    }

    // Requests a new interstitial ad
    @Override
    public final void onAdDismissedFullScreenContent() {
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {}

}
