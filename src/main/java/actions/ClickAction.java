/*
 * Click handler that acts on code 3 only, starting, pausing or resuming the Angelus through the
 * MediaPlayer held on the fragment's pager adapter, so every page controls one player. The first
 * tap creates the player and later taps pause or resume it. After each change the fragment's
 * playing flag and its button icon are updated to match.
 */
package actions;

import android.media.MediaPlayer;
import android.view.View;

import com.smart.missals.R;

import galnonia.GalnoniaFragment;
import galnonia.GalnoniaPagerAdapter;
import galnonia.PlaybackCompletionListener;

/**
 * Click actions chosen by code: 3 plays or pauses the Angelus on a GalnoniaFragment page.
 */
public final class ClickAction implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 3 makes a tap do nothing.
     */
    public final int code;
    public final Object target;

    public ClickAction(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (code) {
            case 3: {
                // For code 3, target must be a GalnoniaFragment, or this cast throws
                // ClassCastException.
                GalnoniaFragment fragment = (GalnoniaFragment) target;
                GalnoniaPagerAdapter adapter = fragment.pagerAdapter;
                // Both pages share the adapter's player; the completion listener releases it.
                if (adapter.mediaPlayer == null) {
                    adapter.mediaPlayer = MediaPlayer.create(fragment.requireContext(), R.raw.angelus);
                    adapter.mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(adapter));
                    adapter.mediaPlayer.start();
                    fragment.playing = true;
                } else if (adapter.mediaPlayer.isPlaying()) {
                    adapter.mediaPlayer.pause();
                    fragment.playing = false;
                } else {
                    adapter.mediaPlayer.start();
                    fragment.playing = true;
                }
                // Runs after all three paths, so the icon always matches the flag just set: the
                // pause icon while playing and the play icon otherwise.
                fragment.playPauseButton.setImageResource(fragment.playing ? R.drawable.cross_pause : R.drawable.cross_play);
                break;
            }
        }
    }
}
