package com.smart.missals.bible_nrsvce;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Forwards ad events to the RevisedChapterActivity that loaded the ad.
 */
public final class ChapterAdCallback extends FullScreenContentCallback {
    public ChapterAdCallback(RevisedChapterActivity activity) {
        this.activity = activity;
    }

    public final RevisedChapterActivity activity;

    // Called when the ad is dismissed
    @Override
    public final void onAdDismissedFullScreenContent() {
        // A shown ad cannot be shown again, so the next one is requested.
        activity.loadInterstitialAd();
    }

    // Called when the ad fails to show
    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show toasts the message and, like a dismissal, requests the next ad.
        Toast.makeText(activity, "Ad failed to show: " + adError.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadInterstitialAd();
    }
}
