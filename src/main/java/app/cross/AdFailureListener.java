/*
 * Ad listener for the station list screen. A failed load shows a short toast with the SDK's error
 * message, and a successful load does nothing.
 */
package app.cross;

import android.widget.Toast;

import com.smart.missals.cross.StationListActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdFailureListener extends AdListener {

    public final StationListActivity activity;

    public AdFailureListener(StationListActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        Toast.makeText(activity, "Ad failed to load: " + error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAdLoaded() {
    }
}
