/*
 * UI-thread task for the audio screen. Mode 0 skips playback forward and passes failures to other
 * UI tasks; any other mode shows an "Error playing audio" status.
 */
package app.cross;

import com.smart.missals.cross.AudioStationsActivity;

public final class AudioSeekRunnable implements Runnable {

    public final AudioStationsActivity activity;
    public final int mode;

    public AudioSeekRunnable(AudioStationsActivity instance, int type) {
        this.mode = type;
        this.activity = instance;
    }

    @Override
    public void run() {
        switch (this.mode) {
            case 0:
                AudioStationsActivity instance = activity;
                try {
                    // Skip forward five seconds, but not past the end
                    int seekTime = Math.min(instance.player.getCurrentPosition() + 5000, instance.player.getDuration());
                    instance.player.seekTo(seekTime);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                    activity.runOnUiThread(new night.NightPageTask(3, activity));
                } catch (Exception e) {
                    e.printStackTrace();
                    instance.runOnUiThread(new app.bible.handlers.BackgroundTaskRunnable(instance, e, 1));
                }
                break;
            default:
                activity.statusText.setText("Error playing audio");
                break;
        }
    }
}
