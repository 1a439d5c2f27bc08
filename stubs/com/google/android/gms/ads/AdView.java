/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A banner slot that stays empty: each load reports "no fill" to its listener. */
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Never requests an ad; a listener that is set always gets no fill.
     */
    public void loadAd(AdRequest adRequest) {
        AdListener listener = adListener;
        if (listener != null) {
            MobileAds.noFill(() -> listener.onAdFailedToLoad(MobileAds.noFillError()));
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        adListener = null;
    }
}
