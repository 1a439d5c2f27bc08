/*
 * UI-thread task that writes one countdown value into the remaining-time label, formatted by
 * AudioStationsActivity.formatDuration. The value is fixed when the task is created, so each tick
 * needs a new instance.
 */
package app.cross;

import com.smart.missals.cross.AudioStationsActivity;

public final class TimerTickRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final long millis;

    public TimerTickRunnable(AudioStationsActivity activity, long currentMillis) {
        this.activity = activity;
        this.millis = currentMillis;
    }

    @Override
    public void run() {
        activity.remainingTimeText.setText(AudioStationsActivity.formatDuration(millis));
    }
}
