/*
 * Home-screen click listener that opens PrayersOfTheFaithfulActivity for mode 0 and
 * CommonCatholicPrayers for any other mode.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.missals.CommonCatholicPrayers;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.PrayersOfTheFaithfulActivity;

public final class PrayerListClickListener implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    public final int mode;

    public PrayerListClickListener(final HomeScrollingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeScrollingActivity homeScrollingActivity = this.activity;
                // The intent targets the application context while the activity starts it, so the
                // new screen is added to the current task.
                homeScrollingActivity.startActivity(
                        new Intent(homeScrollingActivity.getApplicationContext(), PrayersOfTheFaithfulActivity.class));
                return;
            }
            default: {
                Context context = this.activity;
                // Any mode other than 0 lands here, so an unexpected mode value still opens the
                // common prayers list.
                context.startActivity(
                        new Intent(context.getApplicationContext(), CommonCatholicPrayers.class));
            }
        }
    }
}
