/*
 * Starts an ad load once the Mobile Ads SDK reports that it has finished initializing. One branch
 * asks a chapter screen to load its interstitial ad. The other finds the banner AdView in a game
 * screen's layout, keeps it on that activity and loads a default request into it, falling back to
 * a toast when the layout has no such view.
 */
package app.bible;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible_nrsvce.RevisedChapterActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * kind chooses the activity type. 0 expects a RevisedChapterActivity and any other value expects a
 * GameDetailsActivity. A mismatch throws ClassCastException when the callback runs.
 */
public final class AdSetupCallback implements OnInitializationCompleteListener {
    public final int kind;
    public final AppCompatActivity activity;

    public AdSetupCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The status argument is never read, so loading starts whatever the per-adapter initialization
     * results were.
     */
    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (kind) {
            case 0:
                RevisedChapterActivity activity = (RevisedChapterActivity) this.activity;
                activity.loadInterstitialAd();
                return;
            default:
                GameDetailsActivity gameDetailsActivity = (GameDetailsActivity) this.activity;
                // The view is looked up only now and stored in the activity's adView field, so
                // that field stays unset until this callback has run.
                gameDetailsActivity.adView = gameDetailsActivity.findViewById(R.id.adView);

                if (gameDetailsActivity.adView != null) {
                    // Build the ad request
                    AdRequest request = new AdRequest.Builder().build();

                    // Load the ad into the AdView
                    gameDetailsActivity.adView.loadAd(request);
                } else {
                    Toast.makeText(
                            gameDetailsActivity,
                            "AdView not found.",
                            Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
