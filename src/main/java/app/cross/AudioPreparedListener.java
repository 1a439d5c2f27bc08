/*
 * Runs when the MediaPlayer has finished preparing. It starts playback, marks the activity as
 * playing, posts the playing UI update to the UI thread, starts the countdown, and registers a
 * completion listener that stops audio at the end of the track.
 */
package app.cross;

import android.media.MediaPlayer;

import com.smart.missals.cross.AudioStationsActivity;

public final class AudioPreparedListener implements MediaPlayer.OnPreparedListener {

    public final AudioStationsActivity activity;

    public AudioPreparedListener(AudioStationsActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        AudioStationsActivity instance = activity;
        instance.player.start();
        // Set right after start so other code that reads the flag sees the player as active.
        instance.playing = true;
        instance.runOnUiThread(new AudioPlayingRunnable(instance, 1));
        instance.startCountDown();
        // Mode 0 makes CompletionListener call stopAudio when the track ends.
        instance.player.setOnCompletionListener(new CompletionListener(instance, 0));
    }
}
