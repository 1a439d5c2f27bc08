/*
 * UI-thread task that shows an exception's message in the audio screen's status text.
 */
package app.cross;

import com.smart.missals.cross.AudioStationsActivity;

public final class ErrorMessageRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final Exception error;

    public ErrorMessageRunnable(AudioStationsActivity instance, Exception error) {
        this.activity = instance;
        this.error = error;
    }

    @Override
    public void run() {
        // A message-less exception yields null from getMessage, so the text reads "Error: null".
        activity.statusText.setText("Error: " + error.getMessage());
    }
}
