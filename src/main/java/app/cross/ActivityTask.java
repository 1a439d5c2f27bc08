package app.cross;

import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.smart.missals.R;
import com.smart.missals.cross.StationsOfTheCrossActivity;
import com.smart.missals.rosary.SettingsMainActivity;

public final class ActivityTask implements r4.b_2 {
    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int kind;

    public ActivityTask(androidx.appcompat.app.AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void a() {
        switch (kind) {
            case 0:
                ((StationsOfTheCrossActivity) activity).onInitComplete();
                break;
            default:
                // Any kind other than 0 must come with a SettingsMainActivity, or the cast throws
                // ClassCastException.
                SettingsMainActivity settingsActivity = (SettingsMainActivity) activity;
                // The looked-up view is stored on the activity before the null check; a missing
                // view gives a toast instead of an ad request.
                if ((settingsActivity.adView = (AdView)settingsActivity.findViewById(R.id.adView)) != null) {
                    m4.f_2.a_2 build=new m4.f_2.a_2();
                    m4.f_2 adRequest = new m4.f_2(build);
                    settingsActivity.adView.b(adRequest);
                } else {
                    Toast.makeText(settingsActivity, "AdView not found.", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
