/*
 * Opens PsalmActivity when type is 0 and NovenaMainActivity for any other value. Both are started
 * from the held home activity.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.novena.NovenaMainActivity;
import com.smart.missals.psalm.PsalmActivity;

/**
 *
 * Handles card views for home screen card views shortcuts.
 *
 */
public final class PsalmNovenaClickListener implements View.OnClickListener {
    public final HomeScrollingActivity activity;
    public final int type;

    public PsalmNovenaClickListener(HomeScrollingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (type == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), PsalmActivity.class));
        } else {
            // Unlike the psalm branch, this intent is built on the activity rather than the
            // application context; both still start in the activity's task.
            activity.startActivity(new Intent(activity, NovenaMainActivity.class));
        }
    }
}
