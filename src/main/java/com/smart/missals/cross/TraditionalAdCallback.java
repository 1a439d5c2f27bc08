package com.smart.missals.cross;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Separate custom callback class
public final class TraditionalAdCallback extends FullScreenContentCallback {
    public final TraditionalActivity owner;

    public TraditionalAdCallback(TraditionalActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Requests the next interstitial through the owning activity.
        owner.loadInterstitialAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {  Toast.makeText(owner, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
        // The ad that failed is dropped and a new one loads, as after a dismissal.
        owner.interstitialAd = null;
        owner.loadInterstitialAd();
    }
}
