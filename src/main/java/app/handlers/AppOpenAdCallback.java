package app.handlers;

import com.smart.missals.AppOpenAdManager;

import results.ActivityResult;

public final class AppOpenAdCallback extends androidx.activity.result.c_2 {

    public final AppOpenAdManager manager;

    public AppOpenAdCallback(final AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public final void c() {
        // Clears the held ad and the static showing flag, then calls loadAd. The flag is shared by
        // every manager instance.
        AppOpenAdManager appOpenAdManager = this.manager;
        appOpenAdManager.appOpenAd = null;
        AppOpenAdManager.isAdShowing = false;
        appOpenAdManager.loadAd();
    }

    @Override
    public final void d(final ActivityResult activityResult) {
    }

    @Override
    public final void e() {
        AppOpenAdManager.isAdShowing = true;
    }
}
