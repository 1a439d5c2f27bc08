package com.smart.missals.psalm;

import androidx.activity.result.c_2;

import m4.b_2;

/**
 * Holds the activity so that c() can request a new interstitial through it.
 */
public final class AdReloadCallback extends c_2 {

    public final PsalmDetailActivity activity;

    public AdReloadCallback(PsalmDetailActivity activity) {
        this.activity = activity;
    }

    // Requests a new interstitial ad
    @Override
    public final void c() {
        activity.loadInterstitialAd();
    }

    @Override
    public final void d(b_2 adError) {}

}
