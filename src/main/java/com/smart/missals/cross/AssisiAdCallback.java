package com.smart.missals.cross;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Separate custom callback class
public final class AssisiAdCallback extends FullScreenContentCallback {
    public final AssisiMainActivity owner;

    public AssisiAdCallback(AssisiMainActivity owner) {
        this.owner = owner;
    }

    /**
     * Starts the next interstitial load through the owning activity.
     */
    @Override
    public void onAdDismissedFullScreenContent() {
        owner.loadInterstitialAd();
    }

    /**
     * The ad that failed to show is dropped and a new one loads, as after a dismissal.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        owner.interstitialAd = null;
        owner.loadInterstitialAd();
    }
}
