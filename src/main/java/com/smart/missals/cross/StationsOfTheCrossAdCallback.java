package com.smart.missals.cross;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Separate custom callback class
public final class StationsOfTheCrossAdCallback extends FullScreenContentCallback {
    public final StationsOfTheCrossActivity owner;

    public StationsOfTheCrossAdCallback(StationsOfTheCrossActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Starts the next interstitial load through the owning activity.
        owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // The ad that failed is dropped and a new one loads, as after a dismissal.
        owner.interstitialAd = null;
        owner.loadInterstitialAd();
    }
}
