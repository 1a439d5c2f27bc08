/*
 * Checks the prayer-of-the-day screen: today's prayer is shown, marked as prayed and shared,
 * another day is chosen from the calendar, and the two failure paths reach their toasts. Day
 * changes go through the calendar listener the screen registered, after which the list's adapter
 * is replaced. For that reason the tests wait for a new adapter before reading rows. The read
 * failure comes from a subclass whose resources hand back a cut-off JSON fragment once its flag is
 * set.
 */
package com.smart.missals.prayers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.widget.CalendarView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.AppConsole;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrayerOfTheDayTest {

    /** The prayer screen whose raw day file can no longer be read once broken is set. */
    public static class UnreadableDayActivity extends PrayerActivity {
        /**
         * Set between picks to switch raw file reads over to the broken resources.
         */
        boolean broken;
        private Resources brokenResources;

        @Override
        public Resources getResources() {
            Resources real = super.getResources();
            // Built once, on first use after broken is set, and then reused; only openRawResource
            // differs, so layouts and strings still load from the real assets.
            if (broken && brokenResources == null) {
                brokenResources = new Resources(real.getAssets(), real.getDisplayMetrics(), real.getConfiguration()) {
                    @Override
                    public InputStream openRawResource(int id) {
                        // Seven characters that end right after the key, so the JSON parser fails
                        // looking for the colon at character 7, the message the second test waits
                        // for.
                        return new ByteArrayInputStream("[{\"day\"".getBytes());
                    }
                };
            }
            return broken ? brokenResources : real;
        }
    }

    /** Picks a date on the screen's calendar through the listener the screen registered. */
    private static void pick(PrayerActivity prayer, int year, int month, int day) {
        CalendarView calendar = prayer.findViewById(R.id.calendarView);
        // Reaches the platform CalendarView's private delegate and its listener by field name, so
        // this breaks if those internal names change.
        Object delegate = ReflectionHelpers.getField(calendar, "mDelegate");
        CalendarView.OnDateChangeListener listener = ReflectionHelpers.getField(delegate, "mOnDateChangeListener");
        listener.onSelectedDayChange(calendar, year, month, day);
    }

    /** The list's first row as drawn, after a frame. */
    private static View firstRow(PrayerActivity prayer) {
        ListView list = prayer.findViewById(R.id.prayerListView);
        // The adapter is set only after the day's prayers load, so wait for it, then idle a frame
        // so getChildAt(0) has a drawn row.
        Walk.idleUntil(() -> list.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return list.getChildAt(0);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void todaysPrayerMarkedSharedAndAnotherDayPicked() {
        PrayerActivity prayer = Walk.click(Walk.home(), R.id.todayPrayers);
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (today > 365) {
            // 31 December of a leap year has no prayer: the app says so
            Walk.idleUntil(() -> ShadowToast.showedToast("No prayer found for this day"));
            return;
        }
        View row = firstRow(prayer);
        assertEquals("Day " + today + " Of 365", text(row, R.id.dayTextView));
        assertEquals("Placeholder prayer for day " + today + " of the year.", text(row, R.id.prayerTextView));
        row.findViewById(R.id.button_check).performClick();
        assertEquals("Prayed \u2713", text(row, R.id.button_check));

        prayer.findViewById(R.id.shareIntroduction).performClick();
        Intent share = Walk.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(text(prayer.getWindow().getDecorView(), R.id.apps), share.getStringExtra(Intent.EXTRA_TEXT));

        ListAdapter before = ((ListView) prayer.findViewById(R.id.prayerListView)).getAdapter();
        // The first day of the second month is day 31 + 1 = 32, which the last line checks.
        pick(prayer, 2025, Calendar.FEBRUARY, 1);
        // Comparing against the old adapter waits for the reload this pick starts, rather than
        // reading the stale list.
        Walk.idleUntil(() -> ((ListView) prayer.findViewById(R.id.prayerListView)).getAdapter() != before);
        assertEquals("Day 32 Of 365", text(firstRow(prayer), R.id.dayTextView));
    }

    @Test
    public void dayOutOfRangeAndUnreadableFileReachTheirMessages() {
        AppConsole.prepareHost();
        ActivityController<UnreadableDayActivity> controller = Robolectric.buildActivity(UnreadableDayActivity.class);
        // The theme goes on before setup() runs onCreate, because the layout needs it when it is
        // inflated.
        controller.get().setTheme(R.style.AppTheme_NoActionBar);
        UnreadableDayActivity prayer = controller.setup().get();
        Walk.idle();
        // The last day of a leap year is day 366, past the 365 prayers, so a toast appears and the
        // list stays empty.
        pick(prayer, 2024, Calendar.DECEMBER, 31);
        Walk.idleUntil(() -> ShadowToast.showedToast("No prayer found for this day"));
        assertEquals(0, ((ListView) prayer.findViewById(R.id.prayerListView)).getAdapter().getCount());

        // From here every raw read returns the fragment, so the next pick fails while parsing.
        prayer.broken = true;
        pick(prayer, 2025, Calendar.MARCH, 3);
        Walk.idleUntil(() -> ShadowToast.showedToast("Error loading prayers: Expected ':' after day at character 7 of [{\"day\""));
    }
}
