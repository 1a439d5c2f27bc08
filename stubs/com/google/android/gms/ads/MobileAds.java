/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    /** Completes at once: the listener is called on the main thread. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The status is empty, with no adapter states such as the SDK reports.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
    }

    /** Posts a "no fill" to a load callback on the main thread, as every load here ends. */
    static void noFill(Runnable failure) {
        new Handler(Looper.getMainLooper()).post(failure);
    }

    static LoadAdError noFillError() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
