package app.cross;

import com.smart.missals.cross.AudioStationsActivity;

public final class TimerTickRunnable implements Runnable {

    public final AudioStationsActivity.PlaybackCountdown timer;
    public final long millis;

    public TimerTickRunnable(AudioStationsActivity.PlaybackCountdown localTimerContext, long currentMillis) {
        this.timer = localTimerContext;
        this.millis = currentMillis;
    }

    @Override
    public void run() {
        // Sets a view's text, so it must run on the UI thread.
        timer.activity.remainingTimeText.setText(AudioStationsActivity.formatTime(millis));
    }
}
