/*
 * Opens PlanActivity when type is 0 and DonateActivity for every other value. The launch goes
 * through the held home activity with an intent built on the application context.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.smart.missals.DonateActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.PlanActivity;

public final class PlanDonateClickListener implements View.OnClickListener {
    public final HomeScrollingActivity activity;
    public final int type;

    public PlanDonateClickListener(HomeScrollingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        if (type == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), PlanActivity.class));
        } else {
            // Any nonzero type, including negative values, reaches this branch.
            activity.startActivity(new Intent(activity.getApplicationContext(), DonateActivity.class));
        }
    }
}
