package com.smart.missals;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

import app.handlers.AppOpenAdCallback;

/**
 * Tracks the visible activity through activity callbacks and reacts to the process coming to the
 * foreground as a lifecycle observer. Both registrations happen in the constructor, so each
 * instance is registered once.
 */
public class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd = null;
    /**
     * Static, so the flag is shared by every instance. onStart does not show while it is true.
     */
    public static boolean isAdShowing = false;
    public final MyApplication application;
    public long loadTime = 0;
    public Activity currentActivity; // Reference to the current visible or last visible activity

    // Constructor to initialize AppOpenAdManager with the application instance
    public AppOpenAdManager(MyApplication application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this); // Register for lifecycle events
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this); // Register for process lifecycle events (foreground/background)
    }



    /**
     * Returns early while the stored object is still inside its four-hour window, so only one is
     * kept at a time. Any call that gets past that check replaces loadCallback.
     */
    public final void loadAd() {
        if (isAdAvailable()) {
            return; // If an ad is already available, do not reload
        }

        loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                // Ad loaded successfully, store it and update the loadTime
                appOpenAd = ad;
                // Wall-clock milliseconds. isAdAvailable measures age against this, so a change to
                // the device clock moves the expiry.
                loadTime = (new Date()).getTime();
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle ad loading failure, log an error message
                Log.d("AppOpenManager", "failed to load");
            }
        };

        AdRequest request = new AdRequest.Builder().build();
        AppOpenAd.load(application, "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", request, loadCallback);
    }

    // Callback to handle ad load events
    public AppOpenAd.AppOpenAdLoadCallback loadCallback;

    // Lifecycle event triggered when the app starts, and the ad should be shown if available
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // Shows only when nothing is flagged as showing and the stored object is fresh. Otherwise
        // it starts a load, so a later start can show it.
        if (!isAdShowing && isAdAvailable()) {
            // Show the ad if it's available and no other ad is being shown
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback callback = new AppOpenAdCallback(this); // Callback for ad events
            appOpenAd.setFullScreenContentCallback(callback);
            appOpenAd.show(currentActivity); // Show the ad
        } else {
            // Load a new ad if it wasn't ready to show
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    // Check if an app open ad is available and not expired
    public final boolean isAdAvailable() {
        // 14400000 ms = 4 × 60 × 60 × 1000, which is four hours. At exactly four hours the object
        // already counts as expired.
        return appOpenAd != null && (new Date().getTime() - loadTime < 14400000L); // 4 hrs default check
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Do nothing
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Set the current activity to null when the activity is destroyed
        this.currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Do nothing
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Update the current activity when an activity is resumed
        this.currentActivity = activity;
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        // Do nothing
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Update the current activity when an activity is started
        this.currentActivity = activity;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // Do nothing
    }
}
