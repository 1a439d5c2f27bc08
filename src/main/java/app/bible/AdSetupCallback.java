package app.bible;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible_nrsvce.RevisedChapterActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;

import m4.f_2;
import r4.b_2;

/**
 * kind chooses the activity type. 0 expects a RevisedChapterActivity and any other value expects a
 * GameDetailsActivity. A mismatch throws ClassCastException when a() runs.
 */
public final class AdSetupCallback implements b_2 {
    public final int kind;
    public final AppCompatActivity activity;

    public AdSetupCallback(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void a() {
        switch (kind) {
            case 0:
                RevisedChapterActivity activity = (RevisedChapterActivity) this.activity;
                activity.loadAds();
                return;
            default:
                GameDetailsActivity activity2 = (GameDetailsActivity) this.activity;
                // Looked up on every call. A missing view shows a toast instead of throwing.
                activity2.adView = activity2.findViewById(R.id.adView);

                if (activity2.adView != null) {
                    // Build the ad request
                    f_2.a_2 adRequest = new f_2.a_2();

                    // Load the ad into the AdView
                    f_2 request = new f_2(adRequest);
                    activity2.adView.b(request);
                } else {
                    Toast.makeText(
                            activity2,
                            "AdView not found.",
                            Toast.LENGTH_SHORT).show();
                }
                return;
        }
    }
}
