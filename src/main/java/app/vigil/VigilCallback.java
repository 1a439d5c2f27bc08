/*
 * Ad callback for the vigil screen. Whether the interstitial is closed or cannot be shown, both
 * paths run goHome. goHome drops the activity's ad reference, starts HomeScrollingActivity and
 * finishes the vigil screen.
 */
package app.vigil;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.vigil.VigilMainActivity;

/**
 * After the vigil screen's interstitial closes (or fails to show), goes home as the no-ad path does.
 */
public final class VigilCallback extends FullScreenContentCallback {
    public final VigilMainActivity activity;

    public VigilCallback(VigilMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        goHome();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        goHome();
    }

    private void goHome() {
        // A full-screen ad is shown only once, so the used reference is dropped instead of being
        // kept for reuse.
        activity.interstitialAd = null;
        activity.startActivity(new Intent(activity.getBaseContext(), HomeScrollingActivity.class));
        // finish takes the vigil screen off the back stack, so Back from the home screen does not
        // return to it.
        activity.finish();
    }
}
