/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
