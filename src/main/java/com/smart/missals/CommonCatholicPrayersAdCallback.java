package com.smart.missals;

import android.widget.Toast;

import androidx.activity.result.c_2;

import ads.AdShowError;

/**
 * Show callback for an ad. It reaches the activity through owner.outer.
 */
public final class CommonCatholicPrayersAdCallback extends c_2 {
    public final CommonCatholicPrayersAdLoadCallback owner;

    public CommonCatholicPrayersAdCallback(CommonCatholicPrayersAdLoadCallback owner) {
        this.owner = owner;
    }

    // Hands control back to the activity.
    @Override
    public void c() {
        // Called once the ad's full-screen content is done, so the activity continues.
        this.owner.outer.proceedAfterAd();
    }

    // Callback method to handle ad failed to show
    @Override
    public void d(AdShowError result) {
        // A show failure only raises a toast. proceedAfterAd is not called from this path.
        Toast.makeText(this.owner.outer, "Ad failed to show: " + result.message, Toast.LENGTH_SHORT).show();
    }
}
