/*
 * One click listener class serves several screens; the code chosen at construction fixes both how
 * target is cast and what the click does. The audio cases act on the activity's player field and
 * allow it to be null. The default branch catches code 7 and every unlisted code, so all of those
 * must carry a ReadingListViewAdapter.
 */
package app.listeners;

import android.view.View;

import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.hymns.AudioHymnBookReaderMainActivity;
import com.smart.missals.readings.ReadingMainActivity;

import app.bible.handlers.ErrorReportRunnable;
import app.prayer.PrayerAdapter;
import app.reading.ReadingListViewAdapter;

/**
 * Click handler chosen by code; target must be the type that code casts it to:
 * 3 AudioStationsActivity (rewind 5 s), 5 AudioHymnBookReaderMainActivity (pause),
 * 6 PrayerAdapter.ViewHolder (mark the day's prayer as prayed), 7 ReadingListViewAdapter
 * (smaller font).
 */
public final class ControlClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public ControlClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 3: {
                final AudioStationsActivity activity = (AudioStationsActivity) target;
                if (activity.player != null) {
                    // Seeking runs off the UI thread, as the forward button does; at most back to 0.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Example: at 12000 ms this seeks to 7000; at 3200 ms the
                                // difference is -1800, which is clamped to 0.
                                activity.player.seekTo(Math.max(activity.player.getCurrentPosition() - 5000, 0));
                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception from the player is reported on the UI thread,
                                // since this code runs on the worker thread.
                                activity.runOnUiThread(new ErrorReportRunnable(activity, e, 1));
                            }
                        }
                    }).start();
                }
                break;
            }
            case 5: {
                AudioHymnBookReaderMainActivity activity = (AudioHymnBookReaderMainActivity) target;
                if (activity.mediaPlayer != null) {
                    activity.mediaPlayer.pause();
                }
                // The buttons swap even when no player exists, so after this tap the screen always
                // shows play.
                activity.pauseButton.setVisibility(View.GONE);
                activity.playButton.setVisibility(View.VISIBLE);
                break;
            }
            case 6: {
                PrayerAdapter.ViewHolder holder = (PrayerAdapter.ViewHolder) target;
                holder.checkButton.setText("Prayed \u2713");
                // Disabling the button blocks a second tap; only the view changes here, and
                // nothing is stored.
                holder.checkButton.setEnabled(false);
                break;
            }
            default: {
                ReadingListViewAdapter adapter = (ReadingListViewAdapter) target;
                ((ReadingMainActivity) adapter.context).decreaseFontSize();
                break;
            }
        }
    }
}
