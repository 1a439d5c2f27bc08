/*
 * Robolectric tests that reach each rosary screen as a user would: they click from the home
 * screen, read the intent the app started, and open the activity it names through the Walk
 * helpers. The four audio players are checked for play and pause, track stepping and wrap-around,
 * playback speed, theme, daily completion and time labels. SharedPreferences persist between
 * players opened within one test, so the speed and theme set in one player are what the next
 * player starts with. The SpeedRecordingPlayer shadow is registered for the whole class and stands
 * behind every MediaPlayer, so the speed the app applies can be read back.
 */
package com.smart.missals.rosary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * The Config makes every MediaPlayer the app creates in these tests use SpeedRecordingPlayer as
 * its shadow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RosaryTest.SpeedRecordingPlayer.class)
public class RosaryTest {
    /** The host's MediaPlayer, which also keeps the speed the app last set on a track. */
    @Implements(MediaPlayer.class)
    public static class SpeedRecordingPlayer extends ShadowMediaPlayer {
        /**
         * Static, so it holds the last speed set by any player in any test. Tests set it to 0 just
         * before an action, so a nonzero value afterwards proves that this action applied the
         * speed.
         */
        public static float speed;

        @Implementation
        protected void setPlaybackParams(PlaybackParams params) {
            // Only the speed is taken from the params; nothing else in them is recorded.
            speed = params.getSpeed();
        }
    }

    /**
     * Indexed like the menu rows, so PLAYERS[i] is the activity that row i must start. The simple
     * names also label assertion failures.
     */
    static final Class<?>[] PLAYERS = {JoyfulActivityInVideo.class, SorrowfulActivityInvideo.class,
            LuminousActivityInVideo.class, GloriousActivityInVideo.class};

    /** Home's rosary card opens the menu (its two buttons too); rows 0-3 start the four players. */
    @Test
    public void homeOpensMysteriesMenuWhoseRowsStartThePlayers() {
        HomeScrollingActivity home = Walk.home();
        // Both home buttons must start the same menu activity. Only the started intent is checked;
        // no screen is opened here.
        for (int id : new int[] {R.id.buttonOrderOfMassEnglishes, R.id.todayRosary}) {
            home.findViewById(id).performClick();
            assertEquals(RosaryMainListActivty.class.getName(), Walk.nextStarted().getComponent().getClassName());
        }
        // This card click is followed through to an opened menu, whose list is then inspected.
        RosaryMainListActivty menu = Walk.click(home, R.id.rosaryCardView);
        ListView list = menu.findViewById(R.id.settingsListView);
        assertEquals(4, list.getChildCount());
        for (int i = 0; i < 4; i++) {
            list.getChildAt(i).performClick();
            assertEquals(PLAYERS[i].getName(), Walk.nextStarted().getComponent().getClassName());
        }
    }

    /** Joyful from the menu: plays, pauses, steps on, advances by itself, seeks, stores a speed. */
    @Test
    public void joyfulPlayerPlaysPausesStepsSeeksAndStoresSpeed() {
        // Row 0 opens Joyful, which is already playing when it opens.
        JoyfulActivityInVideo joyful = (JoyfulActivityInVideo) openPlayer(menu(), 0);
        assertTrue(joyful.mediaPlayer.isPlaying());
        // The play button toggles: the first click pauses and the second resumes.
        joyful.findViewById(R.id.playButton).performClick();
        assertFalse(joyful.mediaPlayer.isPlaying());
        joyful.findViewById(R.id.playButton).performClick();
        assertTrue(joyful.mediaPlayer.isPlaying());

        // One Next moves the station label to the apostle text.
        joyful.findViewById(R.id.nextButton).performClick();
        assertEquals(joyful.getString(R.string.apostle_data), shown(joyful, R.id.stationChange));
        // A finished track advances like Next, so the label moves on to the Our Father text.
        shadowOf(joyful.mediaPlayer).invokeCompletionListener();
        assertEquals(joyful.getString(R.string.our_father_data), shown(joyful, R.id.stationChange));

        SeekBar bar = joyful.findViewById(R.id.seekBar);
        // fromUser set to true stands for a drag to 600 ms. Idling lets the app's posted work run
        // before the position is read.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 600, true);
        Walk.idle();
        // The player is paused so the position stops moving before it is read back.
        joyful.mediaPlayer.pause();
        assertEquals(600, joyful.mediaPlayer.getCurrentPosition());

        joyful.mediaPlayer.start();
        joyful.findViewById(R.id.speedButtonAdjust).performClick();
        // The dialog items step by 0.1 from 0.7, so item 5 is 0.7 + 0.5 = 1.2x. That value is both
        // stored and shown on the button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals(1.2f, joyful.getSharedPreferences("PlaybackSettings", 0).getFloat("PlaybackSpeed", 0), 0.001);
        assertEquals("1.2x", shown(joyful, R.id.speedButtonAdjust));
    }

    /** Text Rosary opens the text menu; its four buttons open the four mystery pages. */
    @Test
    public void textMenuOpensTheFourMysteryPages() {
        // The text menu is opened from the rosary menu's Text Rosary button.
        HolyRosaryTextMainActivity textMenu = Walk.click(menu(), R.id.textRosary);
        int[] buttons = {R.id.rateAppJoyfulMysteries, R.id.rateAppSorrowfulMysteries, R.id.rateAppLuminousMysteries, R.id.rateAppGlorious};
        String[] pages = {"joyful", "sorrowful", "luminous", "glorious"};
        for (int i = 0; i < 4; i++) {
            // Each button opens a page whose WebView loads the matching asset file. The page title
            // must name that mystery, compared in lower case.
            AppCompatActivity page = Walk.click(textMenu, buttons[i]);
            assertEquals("file:///android_asset/" + pages[i] + ".html",
                    shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            assertTrue(page.getSupportActionBar().getTitle().toString().toLowerCase().contains(pages[i]));
        }
    }

    /** Each player: "Start of playlist" at 0; Previous keeps the mystery label; Next wraps 78 -> 0 to the first track. */
    @Test
    public void eachPlayerStopsAtStartKeepsLabelOnPreviousAndWraps() {
        RosaryMainListActivty menu = menu();
        for (int p = 0; p < 4; p++) {
            Activity player = openPlayer(menu, p);
            // The player opens on track 0, so Previous only shows a toast and stays where it is.
            player.findViewById(R.id.prevButton).performClick();
            assertEquals("Start of playlist", ShadowToast.getTextOfLatestToast());
            // Eight Nexts reach track 8, which lies inside a mystery, so the label is no longer
            // Introduction.
            for (int i = 0; i < 8; i++) {
                player.findViewById(R.id.nextButton).performClick();
            }
            String mystery = shown(player, R.id.mysteryNameTextView);
            assertNotEquals(PLAYERS[p].getSimpleName(), "Introduction", mystery);
            // Previous goes back to track 7, which belongs to the same mystery, so the label is
            // unchanged.
            player.findViewById(R.id.prevButton).performClick();
            assertEquals(PLAYERS[p].getSimpleName(), mystery, shown(player, R.id.mysteryNameTextView));
            // 72 more Nexts from track 7 reach 79. With tracks 0 to 78, that wraps to track 0,
            // whose station label is sign_data.
            for (int i = 7; i < 79; i++) {
                player.findViewById(R.id.nextButton).performClick();
            }
            assertEquals(PLAYERS[p].getSimpleName(), player.getString(R.string.sign_data), shown(player, R.id.stationChange));
        }
    }

    /** Each player applies the stored speed to its first and next track; its moon/sun button flips the stored theme. */
    @Test
    public void eachPlayerAppliesStoredSpeedToNextTrackAndFlipsTheme() {
        // option[p] is the dialog item chosen in player p and speed[p] is its value (item i gives
        // 0.7 + 0.1 × i). Each player opens with the speed the previous one stored, and the first
        // opens with the default 1.0.
        int[] option = {6, 0, 5, 1};
        float[] speed = {1.3f, 0.7f, 1.2f, 0.8f};
        RosaryMainListActivty menu = menu();
        for (int p = 0; p < 4; p++) {
            // Reset before opening, so the open itself must apply the stored speed.
            SpeedRecordingPlayer.speed = 0;
            Activity player = openPlayer(menu, p);
            // For example, at p = 2 the label is 0.7x, because Sorrowful chose item 0 in the
            // previous pass.
            assertEquals((p == 0 ? 1.0f : speed[p - 1]) + "x", shown(player, R.id.speedButtonAdjust));
            assertEquals(PLAYERS[p].getSimpleName(), p == 0 ? 1.0f : speed[p - 1], SpeedRecordingPlayer.speed, 0.001);
            player.findViewById(R.id.speedButtonAdjust).performClick();
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option[p]);
            // Reset again, so the next track must apply the speed just chosen once more.
            SpeedRecordingPlayer.speed = 0;
            player.findViewById(R.id.nextButton).performClick();
            assertEquals(PLAYERS[p].getSimpleName(), speed[p], SpeedRecordingPlayer.speed, 0.001);

            // The theme flag is also shared across players and each player flips it, so its value
            // alternates from one player to the next. True is read when nothing is stored.
            boolean dark = player.getSharedPreferences("MysteryMode", Context.MODE_PRIVATE).getBoolean("useDarkTheme", true);
            player.findViewById(R.id.fab).performClick();
            assertEquals(!dark, player.getSharedPreferences("MysteryMode", Context.MODE_PRIVATE).getBoolean("useDarkTheme", true));
            int background = ((ColorDrawable) player.findViewById(R.id.rootParent).getBackground()).getColor();
            // A theme that was dark becomes light, so the root turns white; otherwise it turns
            // dark_g.
            assertEquals(PLAYERS[p].getSimpleName(), player.getColor(dark ? R.color.white : R.color.dark_g), background);
        }
    }

    /** Glorious: at the closing prayers "Complete Prayers" stores today's completion and closes, again on a second run. */
    @Test
    public void gloriousCompletePrayersStoresTodayAndFinishes() {
        RosaryMainListActivty menu = menu();
        // Two runs from the same menu: the second run must also store the flag and close, even
        // though today's flag is already set.
        for (int run = 0; run < 2; run++) {
            GloriousActivityInVideo glorious = (GloriousActivityInVideo) openPlayer(menu, 3);
            // 78 Nexts reach track 78, the last one, which is labelled Closing Prayers.
            for (int i = 0; i < 78; i++) {
                glorious.findViewById(R.id.nextButton).performClick();
            }
            assertEquals("Closing Prayers", shown(glorious, R.id.mysteryNameTextView));
            glorious.findViewById(R.id.completePrayers).performClick();
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the key index runs from 0
            // to 6. A Wednesday (4) gives completed_day_3.
            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
            assertTrue("run " + run, glorious.getSharedPreferences("MysteryMode", 0).getBoolean("completed_day_" + day, false));
            assertTrue(glorious.isFinishing());
        }
    }

    /** In a zone half an hour off UTC, the time labels of a one-second track still show 00 minutes. */
    @Test
    public void playersShowTrackTimesUnshiftedByTheTimeZone() {
        // The default zone is shared by the whole JVM, so it is saved here and restored in finally
        // for the tests that follow.
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is UTC+05:30. Formatting a 1000 ms length as a local clock time would read
        // 05:30:01 or 30:01, not 00:00:01.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            RosaryMainListActivty menu = menu();
            for (int p : new int[] {0, 2, 3}) {
                Activity player = openPlayer(menu, p);
                // Only the first three characters are compared, so the check passes whether or not
                // the label includes hours.
                assertEquals(PLAYERS[p].getSimpleName(), "00:", shown(player, R.id.leftTime).substring(0, 3));
                assertEquals(PLAYERS[p].getSimpleName(), "00:", shown(player, R.id.rightTime).substring(0, 3));
            }
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /**
     * Each call starts from a new home screen and opens a new menu.
     */
    private static RosaryMainListActivty menu() {
        return Walk.click(Walk.home(), R.id.rosaryCardView);
    }

    /** The player that the menu's row starts, opened from the intent the app built. */
    private static Activity openPlayer(RosaryMainListActivty menu, int row) {
        ((ListView) menu.findViewById(R.id.settingsListView)).getChildAt(row).performClick();
        return Walk.open(Walk.nextStarted());
    }

    /**
     * This works for buttons too, since Button extends TextView; the speed button's label is read
     * this way.
     */
    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
