package com.smart.missals;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;

import app.handlers.NoOpCallback;

/**
 * Application class that sets up the Mobile Ads SDK and {@link AppOpenAdManager}.
 */
public class MyApplication extends Application {

    /**
     * Called when the application is starting, before any activity, service, or receiver objects.
     * Hands the startup callback to the Mobile Ads SDK and sets up the AppOpenAdManager.
     */
    @Override
    public void onCreate() {
        // super.onCreate must run first. The AppOpenAdManager made below is not kept in any field
        // of this class.
        super.onCreate();

        // Set up the Google Mobile Ads SDK.
        MobileAds.initialize(
                this,
                new NoOpCallback()

        );

        // Create the AppOpenAdManager to manage app open ads.
        new AppOpenAdManager(this);
    }
}
