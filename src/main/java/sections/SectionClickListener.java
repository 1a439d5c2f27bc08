/*
 * Dispatches clicks by an integer code fixed at construction. Only code 2 acts: it treats target
 * as the Home activity and starts the screen chosen by the clicked view's id. Any other code, or
 * any other view id, falls through and does nothing.
 */
package sections;

import android.content.Intent;
import android.view.View;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.LatinOrderOfMassActivity;
import com.smart.missals.OrderOfMass;
import com.smart.missals.R;
import com.smart.missals.readings.ReadingJavaScript;

/**
 * Click handler for Home's section buttons. Code 2 is shared by three buttons and opens the screen
 * the tapped button names: today's Gospel (the Daily Reading page), the English and the Latin Order of
 * Mass.
 */
public final class SectionClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public SectionClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 2: {
                // Precondition: code 2 must be paired with a HomeScrollingActivity target, or this
                // cast throws ClassCastException on the click.
                HomeScrollingActivity activity = (HomeScrollingActivity) target;
                int id = view.getId();
                if (id == R.id.buttonPrayTodayGospel) {
                    activity.startActivity(new Intent(activity, ReadingJavaScript.class));
                } else if (id == R.id.buttonOrderOfMassEnglish) {
                    activity.startActivity(new Intent(activity, OrderOfMass.class));
                } else if (id == R.id.buttonOrderOfMassLatin) {
                    activity.startActivity(new Intent(activity, LatinOrderOfMassActivity.class));
                }
                break;
            }
        }
    }
}
