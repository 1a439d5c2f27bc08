/*
 * Click listener with one branch: the switch has only a default, so every code casts target to
 * HolyRosaryTextMainActivity and opens the text page.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.smart.missals.rosary.HolyRosaryTextMainActivity;
import com.smart.missals.rosary.JoyfulActivityText;

/**
 * Click handler chosen by code; code 1 (HolyRosaryTextMainActivity) opens the Joyful Mysteries
 * text page.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ViewClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            default: {
                HolyRosaryTextMainActivity activity = (HolyRosaryTextMainActivity) target;
                // The explicit Intent is started from the activity itself, so no new-task flag is
                // needed.
                activity.startActivity(new Intent(activity, JoyfulActivityText.class));
                break;
            }
        }
    }
}
