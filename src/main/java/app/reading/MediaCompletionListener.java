/*
 * Handles the end of playback for two screens, chosen by kind. Kind 0 rewinds the finished track
 * on a ReadingMainActivity and restarts it only while that activity's playing flag is set. Any
 * other kind asks a JoyfulActivityInVideo to play its next track. The activity passed in must
 * match the kind, or the cast throws.
 */
package app.reading;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.readings.ReadingMainActivity;
import com.smart.missals.rosary.JoyfulActivityInVideo;

public final class MediaCompletionListener implements MediaPlayer.OnCompletionListener {
    public final int kind;
    public final AppCompatActivity activity;

    @Override
    public final void onCompletion(MediaPlayer player) {
        switch (kind) {
            case 0:
                ReadingMainActivity activity = (ReadingMainActivity) this.activity;
                // Rewind, and replay while playback is active
                player.seekTo(0);
                if (activity.playing) {
                    player.start();
                }
                break;
            default:
                ((JoyfulActivityInVideo) this.activity).playNextTrack();
                break;
        }
    }

    public MediaCompletionListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
