/*
 * Checks the Daily Missal screen, which starts the reading screen for a chosen day, carrying the
 * day of year and a dd-MM-yyyy title. Today's reading opens on its own after a one-second delay,
 * and a tapped calendar cell or the menu opens other days. Day 366 is refused with a toast and
 * nothing is started. assertOpens holds the rule every path must meet, and MissalTest reuses pick
 * to reach the reading screen.
 */
package com.smart.missals.readings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.CalendarView;
import android.widget.TextView;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DailyReadingsTest {

    /** Taps that day on the Daily Missal's calendar, as a person does, after paging to its month. */
    static void pick(DailyReadingsMainActivity daily, int year, int month, int day) {
        CalendarView calendar = daily.findViewById(R.id.calendar);
        Calendar date = Calendar.getInstance();
        // Noon keeps the instant well inside that day, so the cell found below is the intended
        // one.
        date.set(year, month, day, 12, 0, 0);
        // Pages the calendar to the date without animation and centred, so its cell is on screen,
        // and the idle lets it lay out.
        calendar.setDate(date.getTimeInMillis(), false, true);
        Walk.idle();
        Rect cell = new Rect();
        // getBoundsForDate returns false if the date is not shown, which would leave the tap aimed
        // at nothing.
        assertTrue(calendar.getBoundsForDate(date.getTimeInMillis(), cell));
        long t = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the cell's centre make a tap, which reaches the screen
        // through the calendar's own listener.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cell.exactCenterX(), cell.exactCenterY(), 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, cell.exactCenterX(), cell.exactCenterY(), 0));
        Walk.idle();
    }

    private static DailyReadingsMainActivity dailyMissal() {
        return Walk.click(Walk.home(), R.id.apps);
    }

    private static String title(Calendar c) {
        // MONTH counts from zero, hence the + 1; the fifth day of the third month of 2025 gives
        // 05-03-2025.
        return String.format("%02d-%02d-%04d", c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
    }

    /** The reading started for that day, or (day 366) the refusal and nothing started. */
    private static void assertOpens(Calendar day) {
        // getNextStartedActivity consumes the intent, so each call checks the next start in order.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (day.get(Calendar.DAY_OF_YEAR) > 365) {
            assertNull(next);
            assertEquals("Invalid date selected: Day of year is out of bounds: 366", ShadowToast.getTextOfLatestToast());
            return;
        }
        assertEquals(ReadingMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(day.get(Calendar.DAY_OF_YEAR), next.getIntExtra("reading", 0));
        assertEquals(title(day), next.getStringExtra("selectedDate"));
    }

    @Test
    public void appsOpensDailyMissalThenTodaysReadingAfterOneSecond() {
        DailyReadingsMainActivity daily = dailyMissal();
        assertEquals("Reading will open in 1 second...",
                ((TextView) daily.findViewById(R.id.snackbar_text)).getText().toString());
        // Nothing is started before the delay has elapsed on the main looper.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertOpens(Calendar.getInstance());
    }

    @Test
    public void pickedDateOpensItsReadingAndDay366IsRefused() {
        DailyReadingsMainActivity daily = dailyMissal();
        pick(daily, 2025, Calendar.MARCH, 5);
        Intent reading = Walk.nextStarted();
        // In a common year 31 + 28 + 5 puts the fifth of the third month at day 64.
        assertEquals(64, reading.getIntExtra("reading", 0));
        assertEquals("05-03-2025", reading.getStringExtra("selectedDate"));

        pick(daily, 2024, Calendar.DECEMBER, 31);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Invalid date selected: Day of year is out of bounds: 366", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void menuOpensPreviousNextAndComingSunday() {
        DailyReadingsMainActivity daily = dailyMissal();
        Calendar day = Calendar.getInstance();
        shadowOf(daily).clickMenuItem(R.id.action_previous_day);
        // Previous then next means minus one and then plus two, which lands on tomorrow.
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertOpens(day);

        shadowOf(daily).clickMenuItem(R.id.action_next_day);
        day.add(Calendar.DAY_OF_YEAR, 2);
        assertOpens(day);

        shadowOf(daily).clickMenuItem(R.id.action_sunday);
        // The expected Sunday is found by moving a week ahead and then setting Sunday within that
        // week, as Calendar resolves it, which depends on the locale's first day of week.
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.WEEK_OF_YEAR, 1);
        sunday.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        assertOpens(sunday);
    }

    @Test
    public void seasonButtonOpensTheStoreLink() {
        dailyMissal().findViewById(R.id.season).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.companionapp",
                Walk.nextStarted().getDataString());
    }

    @Test
    public void todaysGospelButtonOpensTheDailyReadingPage() {
        HomeScrollingActivity home = Walk.home();
        ReadingJavaScript page = Walk.click(home, R.id.buttonPrayTodayGospel);
        assertEquals("\uD83D\uDCDA Daily Reading", page.getSupportActionBar().getTitle().toString());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("file:///android_asset/daily_reading.html", shadowOf(webView).getLastLoadedUrl());
    }
}
