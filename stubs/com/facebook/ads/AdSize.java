/* Ad SDK stand-in (not the real SDK): the app's calls compile and run, and no ad is ever filled. */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
