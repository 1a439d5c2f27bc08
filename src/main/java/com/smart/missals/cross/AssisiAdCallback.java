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
     * Show failures are ignored here.
     */
    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {  }
}
