/*
 * Single-case dispatcher: code 1 casts target to HomeScrollingActivity and starts the ads SDK, and
 * every other code returns without doing anything.
 */
package app.handlers;

import com.google.android.gms.ads.MobileAds;
import com.smart.missals.HomeScrollingActivity;

/**
 * Home's start-up work, run on a background executor: code 1 initialises the Mobile Ads SDK off
 * the main thread, so Home's first frame does not wait for it.
 */
public final class MobileAdsInitTask implements Runnable {
    public final int code;
    public final Object target;

    public MobileAdsInitTask(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        switch (code) {
            case 1: {
                HomeScrollingActivity activity = (HomeScrollingActivity) target;
                // NoOpCallback receives the completion notice, so nothing here waits on
                // initialisation or reacts to it.
                MobileAds.initialize(activity, new NoOpCallback());
                break;
            }
        }
    }
}
