/*
 * Attached as the full-screen callback of the interstitial shown from the novena screen's back
 * button. The close path and the failure path both go to goHome, so the user leaves the screen
 * whether or not the ad displayed.
 */
package novenaads;

import android.content.Intent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.novena.NovenaDetailActivity;

/**
 * Show callback of the novena back button's interstitial: once the ad is gone (closed or failed to
 * show), goes home as the button does when no ad is held.
 */
public final class NovenaAdCallback extends FullScreenContentCallback {
    public final NovenaDetailActivity activity;

    public NovenaAdCallback(NovenaDetailActivity activity) {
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
        activity.startActivity(new Intent(activity.getBaseContext(), HomeScrollingActivity.class));
        // Finishing removes the detail screen, so Back from home does not return to it.
        activity.finish();
    }
}
