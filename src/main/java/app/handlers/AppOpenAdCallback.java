/*
 * Tracks an app-open ad's full-screen lifecycle for AppOpenAdManager, keeping the static
 * isAdShowing flag in step and loading a replacement ad after each dismissal.
 */
package app.handlers;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.smart.missals.AppOpenAdManager;

public final class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenAdManager manager;

    public AppOpenAdCallback(final AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppOpenAdManager appOpenAdManager = this.manager;
        // The shown ad is dropped before loadAd, so the manager holds no used ad while the next
        // one loads.
        appOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isAdShowing = false;
        appOpenAdManager.loadAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AppOpenAdManager.isAdShowing = true;
    }
}
