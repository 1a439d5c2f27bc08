package com.smart.missals.bible;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards ad callbacks to the ChapterActivity that loaded the ad.
 */
public final class ChapterAdCallback extends FullScreenContentCallback {
    public final ChapterActivity activity;

    public ChapterAdCallback(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown ad cannot be shown again, so the next one is requested.
        activity.loadInterstitialAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        // The message includes the error text, and the activity serves as the toast context.
        Toast.makeText(activity,
                "Ad failed to show: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        // An ad that failed to show cannot be shown again either, so the next one is requested.
        activity.loadInterstitialAd();
    }
}
