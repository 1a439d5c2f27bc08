/*
 * Passes the ads SDK's initialisation callback on to ChapterActivity.loadInterstitialAd. The
 * status argument is never read, so the load is tried whatever the adapters report.
 */
package app.bible.handlers;

import com.smart.missals.bible_njb.ChapterActivity;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Loads the ChapterActivity's interstitial ad once Mobile Ads initialisation completes.
 */
public final class ChapterRefreshCallback implements OnInitializationCompleteListener {
    /**
     * The activity is held until the callback fires.
     */
    public final ChapterActivity activity;

    public ChapterRefreshCallback(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        activity.loadInterstitialAd();
    }
}
