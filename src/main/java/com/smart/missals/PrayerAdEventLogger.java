/*
 * Logs the four Audience Network ad listener events, each under its own tag. Errors go out at
 * error level with the SDK message. Loads, clicks and impressions go out at debug level. The class
 * holds no state.
 */
package com.smart.missals;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

public final class PrayerAdEventLogger implements AdListener {
    @Override
    public final void onError(Ad ad, AdError error) {
        Log.e("AdError", "Error: " + error.getErrorMessage());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        Log.d("AdLoad", "Ad successfully loaded");
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.d("AdClick", "Ad clicked");
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.d("AdImpression", "Ad impression logged");
    }
}
