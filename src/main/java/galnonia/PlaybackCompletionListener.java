/*
 * When playback finishes, releases the player and clears the adapter's reference, so the adapter
 * no longer holds a released player.
 */
package galnonia;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    public final GalnoniaPagerAdapter adapter;

    public PlaybackCompletionListener(GalnoniaPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        player.release();
        adapter.mediaPlayer = null;
    }
}
