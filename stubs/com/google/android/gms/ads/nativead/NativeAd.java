/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
