package com.smart.missals;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Show callback for an ad. It reaches the activity through owner.
 */
public final class CommonCatholicPrayersAdCallback extends FullScreenContentCallback {
    public final CommonCatholicPrayers owner;

    public CommonCatholicPrayersAdCallback(CommonCatholicPrayers owner) {
        this.owner = owner;
    }

    // Hands control back to the activity.
    @Override
    public void onAdDismissedFullScreenContent() {
        // Called once the ad's full-screen content is done, so the activity continues.
        this.owner.proceedAfterAd();
    }

    // Callback method to handle ad failed to show
    @Override
    public void onAdFailedToShowFullScreenContent(AdError result) {
        // A show failure raises a toast, drops the ad and lets the back press close the screen.
        Toast.makeText(this.owner, "Ad failed to show: " + result.getMessage(), Toast.LENGTH_SHORT).show();
        this.owner.proceedAfterAd();
    }
}
