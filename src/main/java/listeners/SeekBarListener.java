/*
 * Turns user drags on a player screen's seek bar into seeks on that screen's MediaPlayer. One
 * instance serves five player activities: on each change it checks the host's class and reads that
 * host's player field. Start and stop tracking are empty, so seeking happens continuously during a
 * drag, not on release.
 */
package listeners;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.SeekBar;

import com.smart.missals.divine.DivineMercyAudioActivity;
import com.smart.missals.rosary.GloriousActivityInVideo;
import com.smart.missals.rosary.JoyfulActivityInVideo;
import com.smart.missals.rosary.LuminousActivityInVideo;
import com.smart.missals.rosary.SorrowfulActivityInvideo;

/**
 * Seek bar of the rosary and Divine Mercy players: a drag by the user moves the host's current
 * player to that position (the bar's range is the track length in ms).
 */
public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final Activity host;

    public SeekBarListener(Activity host) {
        this.host = host;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags seek; progress set from code arrives with fromUser false and is ignored.
        if (!fromUser) {
            return;
        }
        // The host replaces its player on every track, so it is looked up at each change.
        MediaPlayer player;
        if (host instanceof JoyfulActivityInVideo) {
            player = ((JoyfulActivityInVideo) host).mediaPlayer;
        } else if (host instanceof GloriousActivityInVideo) {
            player = ((GloriousActivityInVideo) host).mediaPlayer;
        } else if (host instanceof SorrowfulActivityInvideo) {
            player = ((SorrowfulActivityInvideo) host).mediaPlayer;
        } else if (host instanceof LuminousActivityInVideo) {
            player = ((LuminousActivityInVideo) host).mediaPlayer;
        } else {
            // Any host not matched above is cast here, so an unlisted activity type throws
            // ClassCastException.
            player = ((DivineMercyAudioActivity) host).player;
        }
        if (player != null) {
            // progress is in ms, so a drag to 90000 seeks to 1:30; a null player (none loaded yet)
            // is skipped.
            player.seekTo(progress);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
