/*
 * Receives the result of the detail screen's interstitial load and writes it into the activity's
 * currentAd field. On success it also attaches a FullScreenAdCallback built with this object.
 */
package com.smart.missals.reference;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Load callback of the detail screen's interstitial: keeps the ad and gives it the show callback.
 */
public final class BiblicalDetailAdLoadCallback extends InterstitialAdLoadCallback {
    public final BiblicalActivityDetail activity;

    public BiblicalDetailAdLoadCallback(BiblicalActivityDetail activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        // The ad is stored before its show callback is attached, so onBackPressed can see it as
        // soon as loading ends.
        activity.currentAd = interstitialAd;
        interstitialAd.setFullScreenContentCallback(new FullScreenAdCallback(this));
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing the field makes the next back press close the screen directly.
        activity.currentAd = null;
    }
}
