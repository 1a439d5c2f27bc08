package androidx.appcompat.widget;

import com.google.android.gms.ads.MobileAds;
import com.smart.missals.HomeScrollingActivity;

import app.handlers.NoOpCallback;

/**
 * Home's start-up work, run on a background executor: code 1 initialises the Mobile Ads SDK off
 * the main thread, so Home's first frame does not wait for it.
 */
public final class q1_2 implements Runnable {
    public final int code;
    public final Object target;

    public q1_2(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 1: {
                HomeScrollingActivity activity = (HomeScrollingActivity) target;
                MobileAds.initialize(activity, new NoOpCallback());
                break;
            }
        }
    }
}
