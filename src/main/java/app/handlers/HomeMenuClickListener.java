/*
 * Click listener for three home-screen menu entries: mode 0 goes through
 * HomeScrollingActivity.launchActivity, mode 1 starts SaintActivity, and any other value starts
 * PrayerActivity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.MorningActivity;
import com.smart.missals.angelus.SaintActivity;
import com.smart.missals.prayers.PrayerActivity;

public final class HomeMenuClickListener implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    public final int mode;

    public HomeMenuClickListener(final HomeScrollingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.launchActivity(MorningActivity.class);
                return;
            }
            case 1: {
                Context context = this.activity;
                // Builds the intent against the application context but starts it from the
                // activity, so the new screen joins the activity's task without needing
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(
                        new Intent(context.getApplicationContext(), SaintActivity.class));
                return;
            }
            default: {
                Context context = this.activity;
                context.startActivity(
                        new Intent(context.getApplicationContext(), PrayerActivity.class));
                return;
            }
        }
    }
}
