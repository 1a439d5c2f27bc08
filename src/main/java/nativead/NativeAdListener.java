/*
 * Hands each native ad loaded for Home straight to the activity's template view; every callback
 * passes the newly loaded ad on.
 */
package nativead;

import com.google.android.gms.ads.nativead.NativeAd;
import com.smart.missals.HomeScrollingActivity;

/**
 * Receives Home's native ad and shows it in the template view.
 */
public final class NativeAdListener implements NativeAd.OnNativeAdLoadedListener {
    public final HomeScrollingActivity activity;

    public NativeAdListener(HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        activity.nativeAdTemplate.setNativeAd(nativeAd);
    }
}
