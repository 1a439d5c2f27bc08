/*
 * Drives the audio stations screen under Robolectric and checks how it behaves, reaching it either
 * from the Way of the Cross list or by starting it directly. It covers playback status, the
 * countdown text, seeking, pausing, refusal when offline, and stopping at the end of the
 * recording. Every test relies on the fake media player reporting a one-minute recording, so
 * values like "01:00" and "00:57" follow from 60000 ms. The play and seek helpers wait for state
 * changed off the main thread before anything is asserted.
 */
package com.smart.missals.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.AppConsole;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AudioStationsTest {
    /**
     * Runs before each test: it prepares the host, then makes every ShadowMediaPlayer data source
     * report 60000 ms with no preparation delay, which the "01:00" duration and the 61-second run
     * to the end depend on.
     */
    @Before
    public void oneMinuteRecording() {
        AppConsole.prepareHost();
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
    }

    /** The screen as the stations list opens it. */
    private static AudioStationsActivity open() {
        Context app = RuntimeEnvironment.getApplication();
        return (AudioStationsActivity) Walk.open(new Intent(app, AudioStationsActivity.class));
    }

    /**
     * Clicks play and blocks until the activity's playing flag turns true, so callers can assert
     * on the status text without racing the start.
     */
    private static void play(AudioStationsActivity a) {
        a.playButton.performClick();
        Walk.idleUntil(() -> a.playing);
    }

    /** The seek runs on its own thread: the main looper waits until it is asked, then completes it. */
    private static void seek(AudioStationsActivity a, int buttonId, int expected) {
        a.findViewById(buttonId).performClick();
        // Polls the shadow player's pending seek for up to five seconds of wall-clock time,
        // spinning instead of idling the looper, because the seek is requested from another
        // thread; if it never appears the loop ends and the position assert fails.
        long end = System.currentTimeMillis() + 5000;
        while (shadowOf(a.player).getPendingSeek() != expected && System.currentTimeMillis() < end) {
            Thread.onSpinWait();
        }
        // Only once the seek has been requested does idling the main looper complete it, so
        // getCurrentPosition then reports the target.
        Walk.idle();
        assertEquals(expected, a.player.getCurrentPosition());
    }

    @Test
    public void audioWayOfTheCrossPlaysCountsDownSkipsPausesAndStopsOnBack() {
        // Row 4 of the Way of the Cross list is the one that starts the audio screen.
        StationListActivity list = Walk.click(Walk.home(), R.id.wayOfCross);
        ((ListView) list.findViewById(R.id.stationListView)).performItemClick(null, 4, 4);
        AudioStationsActivity a = (AudioStationsActivity) Walk.open(Walk.nextStarted());
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ExpandableListView stations = a.findViewById(R.id.expandableListView);
        // Group 0 holds 16 children, and child 1, not child 0, is read as the first station's
        // prayer.
        assertEquals(16, stations.getExpandableListAdapter().getChildrenCount(0));
        TextView firstStation = stations.getExpandableListAdapter().getChildView(0, 1, false, null, stations).findViewById(R.id.tv_prayer);
        assertTrue("the prayer keeps its line breaks", firstStation.getText().toString().startsWith("We adore Thee, O Christ, and we praise Thee.\nBecause"));

        play(a);
        assertEquals("🎵 Playing", a.statusText.getText().toString());
        assertEquals("01:00", a.durationText.getText().toString());
        // Three simulated seconds on the main looper take the remaining time from 60 s to 57 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("00:57", a.remainingTimeText.getText().toString());
        // Forward from 3000 ms lands on 8000, a 5-second step; rewind from 8000 goes back 5
        // seconds to 3000.
        seek(a, R.id.btn_forward, 8000);
        seek(a, R.id.btn_rewind, 3000);

        // A second click on the same button toggles playback to paused.
        a.playButton.performClick();
        Walk.idle();
        assertEquals("Paused", a.statusText.getText().toString());
        assertFalse(a.player.isPlaying());

        // Back releases the player (the field becomes null), reports Stopped and finishes the
        // screen.
        a.onBackPressed();
        assertNull(a.player);
        assertEquals("Stopped", a.statusText.getText().toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void offlinePlaySaysNoInternetConnection() {
        AudioStationsActivity a = open();
        ConnectivityManager cm = (ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the play click must not create a player at all.
        shadowOf(cm).setActiveNetworkInfo(null);
        a.playButton.performClick();
        Walk.idle();
        assertEquals("No internet connection", a.statusText.getText().toString());
        assertNull(a.player);
    }

    @Test
    public void rewindStopsAtTheStartAndTheEndStopsPlayback() {
        AudioStationsActivity a = open();
        play(a);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Rewinding 5 s from 2000 ms would give -3000, so the position is clamped to 0 instead.
        seek(a, R.id.btn_rewind, 0);
        // 61 seconds outlasts the one-minute recording from position 0, so completion must release
        // the player and show Stopped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(a.player);
        assertEquals("Stopped", a.statusText.getText().toString());
    }
}
