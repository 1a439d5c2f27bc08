/*
 * Stateless; each run writes a single info entry under the Admob log tag.
 */
package app.reading;

import android.util.Log;

/**
 * Posted 5 seconds after the Daily Missal opens; it only reports that the ads task ran.
 */
public final class AdsLoadRunnable implements Runnable {
    @Override
    public void run() {
        Log.i("Admob", "Ads task ran");
    }
}
