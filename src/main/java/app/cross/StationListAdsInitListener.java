/*
 * Callback run when the ads SDK finishes initialising; only then does it look up the station
 * list's banner view and start that view's first ad load.
 */
package app.cross;

import android.widget.Toast;

import com.smart.missals.R;
import com.smart.missals.cross.StationListActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class StationListAdsInitListener implements OnInitializationCompleteListener {
    public final StationListActivity activity;

    public StationListAdsInitListener(StationListActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onInitializationComplete(InitializationStatus status) {
        StationListActivity instance = activity;
        // The view is looked up here and stored on the activity, so activity.adView stays unset
        // until initialisation completes.
        instance.adView = instance.findViewById(R.id.adView);
        // The view may be absent from the layout. Then only a toast is shown and no request is
        // built.
        if (instance.adView != null) {
            AdRequest adRequest = new AdRequest.Builder().build();
            // The failure listener is attached before loadAd, so a failed first request is still
            // reported.
            instance.adView.setAdListener(new AdFailureListener(instance));
            instance.adView.loadAd(adRequest);
            return;
        }
        Toast.makeText(instance, "AdView not found.", Toast.LENGTH_SHORT).show();
    }
}
