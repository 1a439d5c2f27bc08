/*
 * Home-screen click listener that starts BiblicalReferenceActivity for mode 0 and
 * StationListActivity for every other mode, both via intents built on the application context and
 * started from the activity.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.cross.StationListActivity;
import com.smart.missals.reference.BiblicalReferenceActivity;

public final class ReferenceStationClickListener implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    public final int mode;

    public ReferenceStationClickListener(final HomeScrollingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeScrollingActivity homeScrollingActivity = this.activity;
                homeScrollingActivity.startActivity(
                        new Intent(homeScrollingActivity.getApplicationContext(), BiblicalReferenceActivity.class));
                return;
            }
            default: {
                Context context = this.activity;
                // Any nonzero mode reaches this branch; because the activity starts it, no
                // new-task flag is needed despite the application-context intent.
                context.startActivity(
                        new Intent(context.getApplicationContext(), StationListActivity.class));
            }
        }
    }
}
