package app.handlers;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import app.reading.ReadingListViewAdapter;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.readings.ReadingMainActivity;

/**
 * A reusable OnClickListener for media buttons and specialized adapter interactions.
 * This class consolidates multiple anonymous listener implementations.
 */
public final class MediaActionClickListener implements View.OnClickListener {

    /**
     * 0 starts the Class given as target from the home activity. Any other value toggles reading
     * playback, with owner an adapter and target its view holder.
     */
    public final int type;
    public final Object owner;
    public final Object target;

    /**
     * Constructor for the MediaActionClickListener.
     *
     * @param type  The action type.
     * @param owner The context, usually an Activity or Adapter.
     * @param target The target Activity Class (only for navigation) or the specific ViewHolder.
     */
    public MediaActionClickListener(int type, Object owner, Object target) {
        this.type = type;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: // Home Shortcut Navigation
                HomeScrollingActivity activity = (HomeScrollingActivity) owner;
                Class<?> targetClass = (Class<?>) target;
                activity.startActivity(new Intent(activity.getApplicationContext(), targetClass));
                break;
            default: // Reading Adapter Play/Pause
                ReadingListViewAdapter adapter = (ReadingListViewAdapter) owner;
                ReadingListViewAdapter.ReadingViewHolder holder = (ReadingListViewAdapter.ReadingViewHolder) target;
                // The adapter's context must be a ReadingMainActivity, which holds the shared
                // player and the playing flag.
                ReadingMainActivity mainActivity = (ReadingMainActivity) adapter.context;

                ImageView togglePlayPauseButton = holder.togglePlayPauseButton;

                // Clear the image drawable if it has one
                if (togglePlayPauseButton.getDrawable() != null) {
                    // The foreground image is cleared on every click, even when the method returns
                    // early below, so only the background drawable shows.
                    togglePlayPauseButton.setImageDrawable(null);
                }

                try {
                    // Check if the mediaPlayer is initialized
                    if (mainActivity.mediaPlayer == null) {
                        Log.e("MainActivity", "MediaPlayer is null when trying to play/pause.");
                        // Returns without touching the playing flag or the background.
                        return;
                    }

                    // Proceed with play/pause logic
                    if (mainActivity.playing) {
                        // Clear the animation on the image; the spin started below is kept in the tag
                        togglePlayPauseButton.clearAnimation();
                        if (togglePlayPauseButton.getTag() instanceof ObjectAnimator) {
                            ((ObjectAnimator) togglePlayPauseButton.getTag()).cancel();
                        }
                        togglePlayPauseButton.setRotation(0f);

                        // Pause the audio
                        try {
                            // Pauses only if the player reports it is playing.
                            if (mainActivity.mediaPlayer != null && mainActivity.mediaPlayer.isPlaying()) {
                                mainActivity.mediaPlayer.pause(); // Pause the MediaPlayer
                                mainActivity.playing = false; // Update playing state
                            }
                        } catch (IllegalStateException e) {
                            Log.e("MainActivity", "Error pausing audio: " + e.getMessage());
                        }

                        // Reset the button background and tint it white
                        togglePlayPauseButton.setBackgroundResource(R.drawable.treble); // Change the image back
                        // Both branches set the same drawable and the same white tint.
                        int defaultColor = Color.parseColor("#ffffff");
                        togglePlayPauseButton.getBackground().setColorFilter(defaultColor, PorterDuff.Mode.SRC_IN); // Tint white

                        // Forced to false whether or not the pause above ran.
                        mainActivity.playing = false; // Update playing state
                    } else {
                        // Resume the audio
                        try {
                            mainActivity.mediaPlayer.start(); // Start playing the audio
                            mainActivity.playing = true; // Update playing state
                        } catch (IllegalStateException e) {
                            Log.e("MainActivity", "Error playing audio: " + e.getMessage());
                            // Not playing: the flag, the button and the spin stay as they are
                            return;
                        }

                        // Change color to white
                        togglePlayPauseButton.setBackgroundResource(R.drawable.treble); // Change the image
                        int whiteColor = Color.parseColor("#ffffff");
                        togglePlayPauseButton.getBackground().setColorFilter(whiteColor, PorterDuff.Mode.SRC_IN); // Set to white

                        mainActivity.playing = true; // Update playing state

                        // Start the spin animation on the image
                        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(togglePlayPauseButton, View.ROTATION, 0f, 360f);
                        // One full turn every 2000 ms, repeated without end.
                        rotationAnim.setDuration(2000); // Set the duration of one full rotation (2 seconds)
                        rotationAnim.setRepeatCount(ObjectAnimator.INFINITE); // Infinite loop for continuous spinning
                        // A null interpolator makes the rotation linear, so the speed stays
                        // constant across repeats.
                        rotationAnim.setInterpolator(null); // Use the default interpolator
                        rotationAnim.start(); // Start the animation
                        togglePlayPauseButton.setTag(rotationAnim);
                    }
                } catch (IllegalStateException e) {
                    Log.e("MainActivity", "Error toggling play/pause: " + e.getMessage());
                }
                break;
        }
    }
}
