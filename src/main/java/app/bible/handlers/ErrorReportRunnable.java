/*
 * Runnable meant for runOnUiThread that reports an exception on one of two screens. Mode 0 treats
 * the activity as the search screen, toasts the message and hides its progress bar. Any other mode
 * writes a rewind error into the audio stations status text.
 */
package app.bible.handlers;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.bible_njb.SearchActivity;
import com.smart.missals.cross.AudioStationsActivity;

public final class ErrorReportRunnable implements Runnable {
    public final AppCompatActivity activity;

    public final Exception error;
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the mode and the activity type do not
                // match.
                SearchActivity activity = (SearchActivity) this.activity;
                Toast.makeText(activity, "Error occurred: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                activity.progressBar.setVisibility(View.GONE);
                break;
            default:
                AudioStationsActivity stationsActivity = (AudioStationsActivity) this.activity;
                stationsActivity.statusText.setText("Error during rewind: " + error.getMessage());
                break;
        }

    }

    public ErrorReportRunnable(AppCompatActivity activity, Exception e, int mode) {
        this.activity = activity;
        this.error = e;
        this.mode = mode;
    }

}
