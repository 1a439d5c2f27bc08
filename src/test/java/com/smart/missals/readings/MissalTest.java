/*
 * Checks the reading screen for one day, reached the way a user gets there: Home, the Daily
 * Missal, then a tap on the date. Each check covers one part of the screen: the readings and date
 * titles, font steps and their stored size, the dark theme, looping music with its spinning
 * button, read-aloud, and the row buttons that share, rate or open other screens. The helper
 * returns the controller rather than the activity, so the theme check can read the instance that
 * recreation puts behind it.
 */
package com.smart.missals.readings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.smart.missals.CatholicPrayersActivity;
import com.smart.missals.LatinOrderOfMassActivity;
import com.smart.missals.OrderOfMass;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MissalTest {

    /** The missal of a day, reached from Home's Daily Missal by tapping the date; its readings loaded. */
    private static ActivityController<ReadingMainActivity> missal(int year, int month, int day) {
        DailyReadingsMainActivity daily = Walk.click(Walk.home(), R.id.apps);
        DailyReadingsTest.pick(daily, year, month, day);
        // The started intent, carrying the day and title, is built into the screen directly so the
        // controller stays in hand.
        ActivityController<ReadingMainActivity> missal =
                Robolectric.buildActivity(ReadingMainActivity.class, Walk.nextStarted()).setup();
        // Readings load before the adapter is set, so wait for it, then idle once more so its
        // views are filled.
        Walk.idleUntil(() -> missal.get().adapter != null);
        Walk.idle();
        return missal;
    }

    private static String text(ReadingMainActivity missal, int id) {
        return ((TextView) missal.findViewById(id)).getText().toString();
    }

    private static String sharedText() {
        Intent chooser = Walk.nextStarted();
        // Shares go through a chooser whose wrapped ACTION_SEND intent carries the text.
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void pickedSundayShowsItsReadingsUnderItsDate() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 5).get();
        assertEquals("05-01-2025", missal.getTitle().toString());
        assertEquals("Day 5 of the year", text(missal, R.id.day));
        assertEquals("Placeholder first reading for day 5.", text(missal, R.id.firstReading));
        assertEquals("Placeholder second reading for day 5.", text(missal, R.id.secondReading));
        assertEquals(View.VISIBLE, missal.findViewById(R.id.secondReadingTextCard).getVisibility());
        assertEquals("Placeholder gospel for day 5.", text(missal, R.id.gospel));
        String[] weekdays = {"Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"};
        // The weekday row follows the current date, not the picked one; DAY_OF_WEEK starts at
        // SUNDAY = 1, hence the - 1 index.
        assertEquals(weekdays[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1], text(missal, R.id.prayerDay));
    }

    @Test
    public void fontButtonsStepByTwoAndStopAtTen() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 5).get();
        missal.findViewById(R.id.increaseFont).performClick();
        Walk.idle();
        assertEquals(20f, missal.adapter.fontSize, 0f);
        TextView first = missal.findViewById(R.id.firstReading);
        // getTextSize is in pixels, and dividing by scaledDensity turns it back into sp to compare
        // with the adapter's size.
        assertEquals(20f, first.getTextSize() / missal.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        for (int i = 0; i < 6; i++) {
            missal.findViewById(R.id.decreaseFont).performClick();
        }
        // Six presses down from 20 go 18, 16, 14, 12, 10 and then stay at 10, so the floor holds.
        assertEquals(10f, missal.adapter.fontSize, 0f);
        shadowOf(missal).clickMenuItem(R.id.plus);
        // The menu's plus steps 10 up to 12 and writes the size to fontSizePrefs, so it outlives
        // the screen.
        assertEquals(12f, missal.getSharedPreferences("fontSizePrefs", Context.MODE_PRIVATE).getFloat("fontSize", 0f), 0f);
    }

    @Test
    public void themeButtonStoresDarkModeAndRecreatesDark() {
        ActivityController<ReadingMainActivity> controller = missal(2025, Calendar.JANUARY, 5);
        controller.get().findViewById(R.id.changeTheme).performClick();
        Walk.idle();
        assertTrue(controller.get().getSharedPreferences("themePrefs", Context.MODE_PRIVATE).getBoolean("dark_mode", false));

        // Read from the controller again after the click, because recreation leaves a new instance
        // behind it.
        ReadingMainActivity recreated = controller.get();
        assertTrue(recreated.darkMode);
        // The recreated screen reloads its readings, so wait for its own adapter before checking
        // colours.
        Walk.idleUntil(() -> recreated.adapter != null);
        Walk.idle();
        assertEquals(Color.parseColor("#292929"), ((ColorDrawable) recreated.findViewById(R.id.checkNow).getBackground()).getColor());
        assertEquals(Color.WHITE, ((TextView) recreated.findViewById(R.id.gospel)).getCurrentTextColor());
    }

    @Test
    public void musicPlaysLoopingAndPausesFromMenuAndRowButton() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 5).get();
        shadowOf(missal).clickMenuItem(R.id.action_play_pause);
        assertTrue(missal.mediaPlayer.isPlaying());
        View music = missal.findViewById(R.id.togglePlayPause);
        music.performClick();
        assertFalse(missal.mediaPlayer.isPlaying());

        music.performClick();
        // Still playing after 1.5 seconds shows the track starts over on its own rather than
        // stopping at its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue("replays after the track ends", missal.mediaPlayer.isPlaying());
        assertTrue("spins while playing", music.getRotation() > 0f);
        music.performClick();
        // Half a second lets the spin wind down to rotation 0 after the pause.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(missal.mediaPlayer.isPlaying());
        assertEquals("the spin stops with the music", 0f, music.getRotation(), 0f);
    }

    @Test
    public void readAloudSpeaksTheDayWithoutAnAbsentSecondReading() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 6).get();
        // The sixth day has no second reading, so its card is hidden and the spoken text must
        // leave out its placeholder.
        assertEquals(View.GONE, missal.findViewById(R.id.secondReadingTextCard).getVisibility());
        missal.findViewById(R.id.readers).performClick();
        String spoken = shadowOf(missal.adapter.tts).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("Placeholder first reading for day 6."));
        assertTrue(spoken, spoken.contains("Placeholder gospel for day 6."));
        assertFalse(spoken, spoken.contains("No Reading"));
    }

    @Test
    public void rowButtonsShareRateLinkAndClose() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 5).get();
        missal.findViewById(R.id.shareReadings).performClick();
        assertTrue(sharedText().startsWith("Placeholder first reading for day 5.\n\nhttps://play.google.com/store/apps/details?id=com.smart.missals"));
        missal.findViewById(R.id.shareGospel).performClick();
        assertTrue(sharedText().startsWith("Placeholder gospel for day 5."));
        missal.findViewById(R.id.shareReflections).performClick();
        assertTrue(sharedText().startsWith("Placeholder reflections for day 5."));
        missal.findViewById(R.id.rateAppNow).performClick();
        assertEquals("market://details?id=com.smart.missals", Walk.nextStarted().getDataString());

        // links and screens are parallel arrays: the button at each index must start the screen at
        // the same index, so both must keep the same length and order.
        int[] links = {R.id.orderOfTheMassEnglish, R.id.orderOfTheMassLatin, R.id.catholicPrayers};
        Class<?>[] screens = {OrderOfMass.class, LatinOrderOfMassActivity.class, CatholicPrayersActivity.class};
        for (int i = 0; i < links.length; i++) {
            missal.findViewById(links[i]).performClick();
            assertEquals(screens[i].getName(), Walk.nextStarted().getComponent().getClassName());
        }
        missal.findViewById(R.id.finishActivity).performClick();
        assertTrue(missal.isFinishing());
    }

    @Test
    public void rateWithoutStoreFallsBackToTheWebPage() {
        ReadingMainActivity missal = missal(2025, Calendar.JANUARY, 5).get();
        String web = "https://play.google.com/store/apps/details?id=com.smart.missals";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the web intent gets a resolver, and with checkActivities on, starting the store's
        // market intent throws because nothing handles it, which drives the fallback.
        shadowOf(missal.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        missal.findViewById(R.id.rateAppNow).performClick();
        assertEquals("Google Play Store app is not available. Please install it.", ShadowToast.getTextOfLatestToast());
        assertEquals(web, Walk.nextStarted().getDataString());
        // The menu's rate item takes another route to the same missing store and shows the string
        // resource instead.
        shadowOf(missal).clickMenuItem(R.id.rate);
        assertEquals(missal.getString(R.string.play_store_not_found), ShadowToast.getTextOfLatestToast());
    }
}
