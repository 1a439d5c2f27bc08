/*
 * Binds a ready list of DayPrayer rows to the prayer screen's ListView on the thread that runs it.
 */
package lists;

import android.widget.ListView;

import com.smart.missals.R;
import com.smart.missals.prayers.PrayerActivity;

import java.util.List;

import app.prayer.DayPrayer;
import app.prayer.PrayerAdapter;

/**
 * UI-thread task of the prayer screen. Code 2 shows the loaded day's prayers in the screen's list.
 */
public final class PrayerListTask implements Runnable {
    public final int code;
    public final PrayerActivity activity;
    public final List<DayPrayer> prayers;

    public PrayerListTask(int code, PrayerActivity activity, List<DayPrayer> prayers) {
        this.code = code;
        this.activity = activity;
        this.prayers = prayers;
    }

    @Override
    public void run() {
        // Only code 2 has a case; any other code leaves the screen unchanged.
        switch (code) {
            case 2: {
                ListView listView = activity.findViewById(R.id.prayerListView);
                // A new adapter replaces any earlier one on each run, so the list shows exactly
                // this prayers list.
                listView.setAdapter(new PrayerAdapter(activity, prayers));
                break;
            }
        }
    }
}
