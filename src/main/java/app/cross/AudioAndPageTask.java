/*
 * Runs one of three actions picked by an integer code, casting target to the activity that code
 * expects, so a wrong pairing throws ClassCastException. Code 3 either resumes the activity's
 * existing MediaPlayer or builds a new one and prepares it asynchronously, handing the outcome to
 * listener and runnable classes that update the activity on its UI thread. Codes 4 and 5 point a
 * WebView at a bundled HTML asset. Any other code does nothing.
 */
package app.cross;

import android.media.MediaPlayer;
import android.net.Uri;

import com.smart.missals.R;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.cross.TraditionalActivity;
import com.smart.missals.rosary.JoyfulActivityText;

import java.io.IOException;

import app.tasks.ActionRunnable;

/**
 * Small tasks chosen by code: 3 starts (or resumes) the audio Way of the Cross, on a background
 * thread; 4 loads the Traditional method page; 5 loads the Joyful mysteries page.
 */
public final class AudioAndPageTask implements Runnable {
    public final int code;
    public final Object target;

    public AudioAndPageTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 3: {
                AudioStationsActivity activity = (AudioStationsActivity) target;
                // A paused player carries on from where it stopped.
                if (activity.player != null) {
                    activity.player.start();
                    activity.playing = true;
                    // View changes are posted with runOnUiThread because this run may execute off
                    // the main thread; the return that follows stops a second player from being
                    // built.
                    activity.runOnUiThread(new AudioPlayingRunnable(activity, 1));
                    return;
                }
                try {
                    activity.player = new MediaPlayer();
                    // The recording shipped with the app (res/raw).
                    activity.player.setDataSource(activity, Uri.parse("android.resource://"
                            + activity.getPackageName() + "/" + R.raw.way_of_the_cross));
                    activity.player.setOnPreparedListener(new AudioPreparedListener(activity));
                    activity.player.setOnErrorListener(new AudioErrorListener(activity));
                    // prepareAsync returns at once, and the prepared and error listeners report
                    // the result, so both must be registered before this call.
                    activity.player.prepareAsync();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                    // Kind 5 is one of ActionRunnable's unlisted kinds: "Invalid audio source".
                    activity.runOnUiThread(new ActionRunnable(activity, 5));
                } catch (IOException e) {
                    e.printStackTrace();
                    // Other I/O failures from setDataSource pass the exception itself to
                    // ErrorMessageRunnable on the UI thread, unlike the argument failure above.
                    activity.runOnUiThread(new ErrorMessageRunnable(activity, e));
                }
                break;
            }
            case 4:
                ((TraditionalActivity) target).webView.loadUrl("file:///android_asset/traditional.html");
                break;
            case 5:
                ((JoyfulActivityText) target).webView.loadUrl("file:///android_asset/joyful.html");
                break;
        }
    }
}
