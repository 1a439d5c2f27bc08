package com.smart.missals.bible_nrsvce;

import android.widget.Toast;

import app.ads.ActivityResult;

/**
 * Forwards ad events to the activity held by the given ChapterAdHost.
 */
public final class ChapterAdCallback extends androidx.activity.result.c_2 {
    public ChapterAdCallback(RevisedChapterActivity.ChapterAdHost chapterHost) {
        this.chapterHost = chapterHost;
    }

    public final RevisedChapterActivity.ChapterAdHost chapterHost;

    // Called when the ad is dismissed
    @Override
    public final void c() {
        // Control returns to the activity only through afterAdDismissed.
        chapterHost.activity.afterAdDismissed();
    }

    // Called when the ad fails to show
    @Override
    public final void d(ActivityResult adError) {
        // A failed show only toasts the message and does not call afterAdDismissed.
        Toast.makeText(chapterHost.activity, "Ad failed to show: " + adError.message, Toast.LENGTH_SHORT).show();
    }
}
