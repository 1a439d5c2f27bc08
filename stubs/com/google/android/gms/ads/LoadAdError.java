/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
