/*
 * UI-thread task that shows an audio error in the status text. The mode chooses the message and
 * whether the player is also released.
 */
package app.cross;

import com.smart.missals.cross.AudioStationsActivity;

public final class AudioErrorRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final int mode;

    public AudioErrorRunnable(AudioStationsActivity instance, int type) {
        this.mode = type;
        this.activity = instance;
    }

    @Override
    public void run() {
        // Mode 0 only reports the error. Any other mode, such as 1 from AudioErrorListener, also
        // releases the player.
        switch (this.mode) {
            case 0:
                activity.statusText.setText("Unexpected error while pausing audio");
                break;
            default:
                AudioStationsActivity instance = activity;
                instance.statusText.setText("Error playing audio");
                instance.releasePlayer();
                break;
        }
    }
}
