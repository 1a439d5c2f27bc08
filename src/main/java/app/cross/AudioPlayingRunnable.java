/*
 * UI-thread task for the audio screen. Mode 0 reports a pause error; any other mode switches the
 * screen to its playing state by showing the pause icon and the "Playing" status, making both time
 * labels visible and starting the countdown.
 */
package app.cross;

import android.view.View;

import com.smart.missals.R;
import com.smart.missals.cross.AudioStationsActivity;

public final class AudioPlayingRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final int mode;

    public AudioPlayingRunnable(AudioStationsActivity instance, int type) {
        this.mode = type;
        this.activity = instance;
    }

    @Override
    public void run() {
        // Mode 0 is the error case; any other value, such as 1 from AudioPreparedListener, shows
        // the playing state.
        switch (mode) {
            case 0:
                activity.statusText.setText("Error pausing audio");
                break;
            default:
                AudioStationsActivity instance = activity;
                instance.playButton.setImageResource(R.drawable.cross_pause);
                instance.statusText.setText("Playing");
                // These labels become visible here; AudioStoppedRunnable only resets their text.
                instance.durationText.setVisibility(View.VISIBLE);
                instance.remainingTimeText.setVisibility(View.VISIBLE);
                instance.startCountDown();
                break;
        }
    }
}
