/*
 * Self-rescheduling progress ticker for the hymn player. Each run reads the activity's
 * MediaPlayer, updates seekBar, leftTime and totalTime, and then posts itself again one second
 * later on a main-thread Handler. The loop ends by itself once the player is null or not playing,
 * so a fresh run must be posted to start it again.
 */
package audiohymns;

import android.os.Handler;
import android.os.Looper;

import com.smart.missals.hymns.AudioHymnBookReaderMainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Once a second while the hymn plays: moves the seek bar and shows the elapsed time (left) and
 * the time remaining (right).
 */
public final class ProgressRunnable implements Runnable {
    public final AudioHymnBookReaderMainActivity activity;
    /**
     * Because the handler is bound to the main looper, the reposted runs update views on the UI
     * thread whichever thread built this object.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ProgressRunnable(AudioHymnBookReaderMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Returning without a repost is the only thing that stops the loop.
        if (activity.mediaPlayer == null || !activity.mediaPlayer.isPlaying()) {
            return;
        }
        int position = activity.mediaPlayer.getCurrentPosition();
        int duration = activity.mediaPlayer.getDuration();
        SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
        // setProgress takes milliseconds here, so the bar's max must be the duration in
        // milliseconds for the thumb to reach the end.
        activity.seekBar.setProgress(position);
        activity.leftTime.setText(format.format(new Date(position)));
        // Remaining time: a duration of 180000 ms and a position of 45000 ms give 135000 ms, shown
        // as 02:15.
        activity.totalTime.setText(format.format(new Date(duration - position)));
        handler.postDelayed(this, 1000);
    }
}
