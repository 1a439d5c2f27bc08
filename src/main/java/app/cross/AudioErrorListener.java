/*
 * MediaPlayer error handler for the audio screen that posts AudioErrorRunnable in mode 1 to the UI
 * thread.
 */
package app.cross;

import android.media.MediaPlayer;

import com.smart.missals.cross.AudioStationsActivity;

public final class AudioErrorListener implements MediaPlayer.OnErrorListener {

    public final AudioStationsActivity activity;

    public AudioErrorListener(AudioStationsActivity instance) {
        this.activity = instance;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AudioStationsActivity instance = activity;
        instance.runOnUiThread(new AudioErrorRunnable(instance, 1));
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
