/*
 * Bridges MediaPlayer's end-of-track event to the host screen's own advance method, chosen by the
 * mode fixed at construction. The finished MediaPlayer passed in is not used; the host decides
 * what plays next.
 */
package listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.divine.DivineMercyAudioActivity;
import com.smart.missals.rosary.LuminousActivityInVideo;
import com.smart.missals.rosary.SorrowfulActivityInvideo;

/**
 * Moves the player screen on to its next track when a track ends. The mode names the host:
 * 0 DivineMercyAudioActivity, 1 SorrowfulActivityInvideo, 2 LuminousActivityInVideo.
 */
public final class TrackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AppCompatActivity host;
    public final int mode;

    public TrackCompletionListener(AppCompatActivity host, int mode) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Any mode other than 0 or 1 takes the default branch and needs a LuminousActivityInVideo
        // host.
        switch (mode) {
            case 0:
                ((DivineMercyAudioActivity) host).nextTrack();
                break;
            case 1:
                ((SorrowfulActivityInvideo) host).nextTrack();
                break;
            default:
                ((LuminousActivityInVideo) host).playNextTrack();
                break;
        }
    }
}
