/*
 * UI-thread task for the audio screen. Mode 0 reports that there is nothing to pause; any other
 * mode resets the screen to its stopped state with the play icon, the "Stopped" status and both
 * time labels at zero.
 */
package app.cross;

import com.smart.missals.R;
import com.smart.missals.cross.AudioStationsActivity;

public final class AudioStoppedRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final int mode;

    public AudioStoppedRunnable(AudioStationsActivity instance, int type) {
        this.mode = type;
        this.activity = instance;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                activity.statusText.setText("No audio to pause");
                break;
            default:
                AudioStationsActivity instance = activity;
                instance.playButton.setImageResource(R.drawable.cross_play);
                instance.statusText.setText("Stopped");
                // The labels are reset to 00:00 but stay visible; AudioPlayingRunnable is what
                // makes them visible.
                instance.durationText.setText("00:00");
                instance.remainingTimeText.setText("00:00");
                break;
        }
    }
}
