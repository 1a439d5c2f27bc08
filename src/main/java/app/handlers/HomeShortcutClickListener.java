/*
 * Launches one of three home shortcut screens chosen by type: 0 opens DreamActivity, 1 opens
 * LiturgyActivity, and any other value opens DailyReadingsMainActivity. Each intent is built on
 * the application context but started through the held activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.missals.DreamActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.calendar.LiturgyActivity;
import com.smart.missals.readings.DailyReadingsMainActivity;

/**
 *
 * Handles card views for home screen card views shortcuts.
 *
 */
public final class HomeShortcutClickListener implements View.OnClickListener {
    public final HomeScrollingActivity activity;
    public final int type;

    public HomeShortcutClickListener(HomeScrollingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), DreamActivity.class));
        } else if (type == 1) {
            activity.startActivity(new Intent(activity.getApplicationContext(), LiturgyActivity.class));
        } else {
            // Every type other than 0 and 1, negatives included, lands here.
            activity.startActivity(new Intent(activity.getApplicationContext(), DailyReadingsMainActivity.class));
        }
    }
}
