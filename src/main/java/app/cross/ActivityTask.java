/*
 * Callback for the end of Mobile Ads initialization that dispatches on kind to the activity it was
 * built with. When kind is 0, a StationsOfTheCrossActivity is told through onInitComplete; for any
 * other value the activity is treated as a SettingsMainActivity, and a banner is loaded into its
 * adView.
 */
package app.cross;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.missals.R;
import com.smart.missals.cross.StationsOfTheCrossActivity;
import com.smart.missals.rosary.SettingsMainActivity;

public final class ActivityTask implements OnInitializationCompleteListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public ActivityTask(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0:
                ((StationsOfTheCrossActivity) activity).onInitComplete();
                break;
            default:
                // kind alone decides this cast, so it must agree with the activity's real class or
                // a ClassCastException is thrown.
                SettingsMainActivity settingsActivity = (SettingsMainActivity) activity;
                // The lookup is stored on the activity's adView field in the same step; if the
                // layout has no such view, a short toast appears and no ad is requested.
                if ((settingsActivity.adView = settingsActivity.findViewById(R.id.adView)) != null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    settingsActivity.adView.loadAd(adRequest);
                } else {
                    Toast.makeText(settingsActivity, "AdView not found.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
