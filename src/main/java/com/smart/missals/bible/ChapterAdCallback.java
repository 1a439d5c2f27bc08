package com.smart.missals.bible;

import android.widget.Toast;

/**
 * Forwards ad callbacks to the ChapterActivity reached through host.outer.
 */
public final class ChapterAdCallback extends androidx.activity.result.c_2 {
    public final ChapterActivity.AdLoadCallback host;

    public ChapterAdCallback(ChapterActivity.AdLoadCallback host) {
        this.host = host;
    }

    @Override
    public final void c() {
        // Dismissal is handed to the outer activity's onAdDismissed.
        host.outer.onAdDismissed();
    }

    @Override
    public final void d(m4.b_2 error) {
        // The message includes error.b, and the outer activity serves as the toast context.
        Toast.makeText(host.outer,
                "Ad failed to show: " + error.b, Toast.LENGTH_SHORT).show();
    }
}
