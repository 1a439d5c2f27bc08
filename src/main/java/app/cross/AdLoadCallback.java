package app.cross;

import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.smart.missals.R;
import com.smart.missals.cross.StationListActivity;

import advertising.AdRequest;

import callbacks.ActivityTask;

public final class AdLoadCallback implements ActivityTask {
    public final StationListActivity activity;

    public AdLoadCallback(StationListActivity instance) {
        this.activity = instance;
    }


    @Override
    public void onComplete() {
        StationListActivity instance = activity;
        instance.adView = (AdView) instance.findViewById(R.id.adView);
        // The view may be absent from the layout. Then only a toast is shown and no request is
        // built.
        if (instance.adView != null) {
            AdRequest adRequest = new AdRequest(new AdRequest.Builder());
            instance.adView.setAdListener(new AdFailureListener(instance));
            instance.adView.b(adRequest);
            return;
        }
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(instance, "AdView not found.", 0).show();
    }
}
