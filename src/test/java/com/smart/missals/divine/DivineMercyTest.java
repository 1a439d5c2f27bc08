/*
 * Exercises the Divine Mercy chaplet player reached from Home. It covers play and pause, stepping
 * through prayers with next, previous and track completion, seeking, volume, the playback-speed
 * dialog and its stored preference, wrapping at the end of the playlist, the theme button, and the
 * elapsed-time display. SpeedRecordingPlayer, a shadow from RosaryTest, is installed for the whole
 * class, so the speed last set on any player can be read from its static field. The shown helper
 * reads the prayer text currently displayed.
 */
package com.smart.missals.divine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import com.smart.missals.rosary.RosaryTest.SpeedRecordingPlayer;
import java.time.Duration;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = SpeedRecordingPlayer.class)
public class DivineMercyTest {
    /** Home's Divine Mercy card: the chaplet plays, pauses, steps, advances, seeks, lowers the volume, stores a speed. */
    @Test
    public void homeOpensChapletThatPlaysStepsAndStoresSpeed() {
        // The chaplet is already playing as soon as it opens, before any click.
        DivineMercyAudioActivity chaplet = Walk.click(Walk.home(), R.id.divineMercy);
        assertEquals("Devine Mercy Audio", chaplet.getTitle().toString());
        assertTrue(chaplet.player.isPlaying());
        chaplet.findViewById(R.id.playButton).performClick();
        assertFalse(chaplet.player.isPlaying());
        chaplet.findViewById(R.id.playButton).performClick();
        assertTrue(chaplet.player.isPlaying());

        // Next shows the Our Father; a track completion then advances to the Hail Mary, and
        // previous returns to the Our Father.
        chaplet.findViewById(R.id.nextButton).performClick();
        assertEquals(chaplet.getString(R.string.our_father_data), shown(chaplet));
        shadowOf(chaplet.player).invokeCompletionListener();
        assertEquals(chaplet.getString(R.string.hail_mary_data), shown(chaplet));
        chaplet.findViewById(R.id.prevButton).performClick();
        assertEquals(chaplet.getString(R.string.our_father_data), shown(chaplet));

        SeekBar bar = chaplet.findViewById(R.id.seekBar);
        // Calls the seek bar's listener directly, as if the user dragged it to 400, which must
        // move the player to 400 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 400, true);
        Walk.idle();
        chaplet.player.pause();
        assertEquals(400, chaplet.player.getCurrentPosition());
        chaplet.player.start();

        AudioManager audio = (AudioManager) chaplet.getSystemService(Context.AUDIO_SERVICE);
        // From volume 5, one click of the reduce button leaves 4, so it lowers the music stream by
        // one step.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        chaplet.findViewById(R.id.reduceVolume).performClick();
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        chaplet.findViewById(R.id.speedButtonAdjust).performClick();
        // Item 4 of the speed dialog is 1.1x; it is stored as PlaybackSpeed in PlaybackSettings
        // and shown on the button.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals(1.1f, chaplet.getSharedPreferences("PlaybackSettings", 0).getFloat("PlaybackSpeed", 0), 0.001);
        assertEquals("1.1x", ((TextView) chaplet.findViewById(R.id.speedButtonAdjust)).getText().toString());
    }

    /** "Start of playlist" at 0, the stored speed on the next track, Next wrapping after 62, the theme button. */
    @Test
    public void chapletStopsAtStartKeepsSpeedWrapsAndFlipsTheme() {
        // A speed of 1.3 is stored before the chaplet opens, so the chaplet has to read it from
        // preferences.
        RuntimeEnvironment.getApplication().getSharedPreferences("PlaybackSettings", 0).edit().putFloat("PlaybackSpeed", 1.3f).commit();
        DivineMercyAudioActivity chaplet = Walk.click(Walk.home(), R.id.divineMercy);
        // At the first track, previous only shows a toast.
        chaplet.findViewById(R.id.prevButton).performClick();
        assertEquals("Start of playlist", ShadowToast.getTextOfLatestToast());
        // Resetting the recorded speed proves that the next track's player receives the stored
        // 1.3, not a leftover value.
        SpeedRecordingPlayer.speed = 0;
        chaplet.findViewById(R.id.nextButton).performClick();
        assertEquals(1.3f, SpeedRecordingPlayer.speed, 0.001);
        // Counting the earlier click, that makes 62 Next presses from the start, and the display
        // is back on the sign prayer, so the playlist wraps.
        for (int i = 1; i < 62; i++) {
            chaplet.findViewById(R.id.nextButton).performClick();
        }
        assertEquals(chaplet.getString(R.string.sign_data), shown(chaplet));

        // The fab stores useDarkThemes as false and paints the layout white.
        chaplet.findViewById(R.id.fab).performClick();
        assertFalse(chaplet.getSharedPreferences("MysteryModes", 0).getBoolean("useDarkThemes", true));
        assertEquals(chaplet.getColor(R.color.white), ((ColorDrawable) chaplet.findViewById(R.id.divineLayout).getBackground()).getColor());
    }

    /** The elapsed and remaining times are durations, whatever the zone's offset. */
    @Test
    public void chapletTimesIgnoreAHalfHourZone() {
        TimeZone zone = TimeZone.getDefault();
        // Kolkata is UTC+5:30, so a time formatted as a clock time in this zone would be shifted
        // by half an hour; "00:02" after two seconds shows the times are formatted as durations.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            HomeScrollingActivity home = Walk.home();
            ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(60000, 0));
            DivineMercyAudioActivity chaplet = Walk.click(home, R.id.divineMercy);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertEquals("00:02", ((TextView) chaplet.findViewById(R.id.leftTime)).getText().toString());
        } finally {
            // Restores the default zone so later tests in the same JVM are unaffected.
            TimeZone.setDefault(zone);
        }
    }

    private static String shown(DivineMercyAudioActivity chaplet) {
        return ((TextView) chaplet.findViewById(R.id.stationChange)).getText().toString();
    }
}
