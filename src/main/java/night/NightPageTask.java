/*
 * Runs one of three small UI updates picked by code: loading the night prayer page, reporting a
 * failed forward skip in a status line, or showing a short toast. Only the toast branch accepts
 * any Context; the other two read public fields of their activity.
 */
package night;

import android.content.Context;
import android.widget.Toast;

import com.smart.missals.NightActivity;
import com.smart.missals.cross.AudioStationsActivity;

/**
 * UI work chosen by code; target must be the type that code casts it to: 1 NightActivity,
 * 3 AudioStationsActivity (forward skip failed), 5 a Context (no prayer for the chosen day).
 */
public final class NightPageTask implements Runnable {
    public final int code;
    public final Object target;

    public NightPageTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        // Codes with no case, not only 5, reach the toast branch.
        switch (code) {
            case 1: {
                NightActivity activity = (NightActivity) target;
                activity.webView.loadUrl("file:///android_asset/night.html");
                break;
            }
            case 3: {
                AudioStationsActivity activity = (AudioStationsActivity) target;
                // Replaces whatever status text was shown before.
                activity.statusText.setText("Cannot skip forward: player not ready");
                break;
            }
            default: {
                Context context = (Context) target;
                Toast.makeText(context, "No prayer found for this day", Toast.LENGTH_SHORT).show();
                break;
            }
        }
    }
}
