/*
 * UI-thread task shared by two screens. Mode 0 writes a duration into both time labels of
 * AudioStationsActivity, and any other mode scrolls PrayerActivity's scroll view to a vertical
 * offset.
 */
package app.cross;

import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.prayers.PrayerActivity;

public final class UiUpdateRunnable implements Runnable {
    public final androidx.appcompat.app.AppCompatActivity host;
    public final int position;
    public final int mode;

    public UiUpdateRunnable(androidx.appcompat.app.AppCompatActivity host, int position, int mode) {
        this.mode = mode;
        this.host = host;
        this.position = position;

    }

    @Override
    public void run() {
        // The host must match the mode, or the cast throws ClassCastException.
        switch (mode) {
            case 0:
                AudioStationsActivity activity = (AudioStationsActivity)host;
                // In mode 0, the position field carries the duration, widened to long for
                // formatDuration. Both labels start out showing the same value.
                long time = position;
                activity.durationText.setText(AudioStationsActivity.formatDuration(time));
                activity.remainingTimeText.setText(AudioStationsActivity.formatDuration(time));
                return;
            default:
                ((PrayerActivity)host).scrollView.scrollTo(0, this.position);
                return;
        }
    }
}
