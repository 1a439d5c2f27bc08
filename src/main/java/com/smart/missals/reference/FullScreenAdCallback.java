/*
 * Reacts to a full-screen ad's lifecycle for the ad-load callback it is built with, reaching the
 * detail activity through owner.activity. Showing the ad clears that activity's currentAd and
 * stamps lastAdTime. Dismissal hands control back through continueAfterAd, while a failed show
 * only logs.
 */
package com.smart.missals.reference;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// Callback to handle full-screen ad lifecycle events
public final class FullScreenAdCallback extends FullScreenContentCallback {
    public final BiblicalDetailAdLoadCallback owner;

    public FullScreenAdCallback(BiblicalDetailAdLoadCallback owner) {
        this.owner = owner;
    }


    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("TAG", "Ad was dismissed.");
        owner.activity.continueAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Called when ad fails to show.
        Log.d("TAG", "Ad failed to show.");
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BiblicalActivityDetail biblicalActivityDetail = owner.activity;
        biblicalActivityDetail.currentAd = null;
        // lastAdTime holds wall-clock milliseconds since the epoch.
        biblicalActivityDetail.lastAdTime = System.currentTimeMillis();
    }
}
