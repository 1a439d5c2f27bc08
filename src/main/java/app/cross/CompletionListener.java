/*
 * End-of-track handler shared by two screens. Mode 0 stops audio on AudioStationsActivity, and any
 * other mode moves GloriousActivityInVideo on to its next track.
 */
package app.cross;

import android.media.MediaPlayer;

import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.rosary.GloriousActivityInVideo;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final int mode;
    public final androidx.appcompat.app.AppCompatActivity host;

    public CompletionListener(androidx.appcompat.app.AppCompatActivity activity, int actionType) {
        this.mode = actionType;
        this.host = activity;
    }


    @Override
    public void onCompletion(MediaPlayer mp) {
        // The host must match the mode, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                ((AudioStationsActivity)host).stopAudio();
                return;
            default:
                ((GloriousActivityInVideo)host).playNextTrack();
                return;
        }
    }
}
