/*
 * Ad callback for the NJB ChapterActivity. A closed ad and an ad that failed to show both end with
 * loadInterstitialAd on the same activity. A failure also shows the error message in a toast.
 */
package com.smart.missals.bible_njb;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards ad events to the NJB ChapterActivity that loaded the ad.
 */
public final class FullScreenCallback extends FullScreenContentCallback {
    public final ChapterActivity activity;

    public FullScreenCallback(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown ad cannot be shown again, so the next one is requested.
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The toast text is the fixed prefix followed by the SDK's own error message.
        Toast.makeText(activity, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
        // An ad that failed to show cannot be shown again either, so the next one is requested.
        activity.loadInterstitialAd();
    }
}
