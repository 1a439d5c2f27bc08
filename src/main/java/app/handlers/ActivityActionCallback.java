/*
 * Bridges the ads SDK's initialization-complete event to an interstitial load in one of two
 * activities, chosen by the mode given at construction. The host must be the activity type that
 * matches its mode, or the cast in the callback throws ClassCastException.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.missals.CommonCatholicPrayers;
import com.smart.missals.cross.AudioStationsActivity;

public final class ActivityActionCallback implements OnInitializationCompleteListener {

    public final androidx.appcompat.app.AppCompatActivity host;
    public final int mode;

    public ActivityActionCallback(final androidx.appcompat.app.AppCompatActivity host, final int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        // Mode 0 means the host is CommonCatholicPrayers; every other value, not just 1, is
        // treated as AudioStationsActivity.
        switch (this.mode) {
            case 0: {
                CommonCatholicPrayers commonCatholicPrayers =
                        (CommonCatholicPrayers) this.host;
                commonCatholicPrayers.loadInterstitialAd();
                return;
            }
            default: {
                AudioStationsActivity audioStationsActivity =
                        (AudioStationsActivity) this.host;
                audioStationsActivity.loadInterstitialAd();
                return;
            }
        }
    }
}
