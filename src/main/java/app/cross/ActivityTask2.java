/*
 * Callback for the end of Mobile Ads initialization that dispatches on kind to one of three
 * activity types. When kind is 0, a TraditionalActivity gets onInitComplete. When kind is 1, a
 * GameActivity has its adView found and a banner loaded. For any other value, a
 * PsalmDetailActivity loads an ad and then runs onInitComplete.
 */
package app.cross;

import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.smart.missals.R;
import com.smart.missals.cross.TraditionalActivity;
import com.smart.missals.fiftyquestions.GameActivity;
import com.smart.missals.psalm.PsalmDetailActivity;

public final class ActivityTask2 implements OnInitializationCompleteListener {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public ActivityTask2(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0:
                ((TraditionalActivity) activity).onInitComplete();
                break;
            case 1: {
                // As in the other branches, the cast depends on kind matching the activity's
                // actual class.
                GameActivity gameActivity = (GameActivity) activity;
                if ((gameActivity.adView = gameActivity.findViewById(R.id.adView)) != null) {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    gameActivity.adView.loadAd(adRequest);
                } else {
                    Toast.makeText(gameActivity, "AdView not found.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
            default: {
                // Unlike case 1, this branch does no findViewById, so the activity must have set
                // its adView field before initialization completes. The ad request also goes out
                // before onInitComplete runs.
                PsalmDetailActivity psalmDetailActivity = (PsalmDetailActivity) activity;
                AdRequest adRequest = new AdRequest.Builder().build();
                psalmDetailActivity.adView.loadAd(adRequest);
                psalmDetailActivity.onInitComplete();
                break;
            }
        }
    }
}
