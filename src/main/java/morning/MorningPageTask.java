/*
 * Loads one bundled HTML asset into the target screen's public webView, chosen by the code. The
 * target must match the type that code expects, or run throws ClassCastException.
 */
package morning;

import com.smart.missals.MorningActivity;
import com.smart.missals.rosary.SorrowfulActivityText;

/**
 * Loads a page into the target's WebView, chosen by code: 1 MorningActivity,
 * 5 SorrowfulActivityText.
 */
public final class MorningPageTask implements Runnable {
    public final Object target;
    public final int code;

    public MorningPageTask(Object target, int code) {
        this.target = target;
        this.code = code;
    }

    @Override
    public final void run() {
        switch (code) {
            case 1: {
                MorningActivity activity = (MorningActivity) target;
                activity.webView.loadUrl("file:///android_asset/morning.html");
                break;
            }
            // Every code except 1, including 5, ends here and needs a SorrowfulActivityText
            // target.
            default: {
                SorrowfulActivityText activity = (SorrowfulActivityText) target;
                activity.webView.loadUrl("file:///android_asset/sorrowful.html");
                break;
            }
        }
    }
}
