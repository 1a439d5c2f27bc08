/*
 * Immutable row model; imageRes is an Android resource id, and all three values are fixed at
 * construction.
 */
package app.cross;

/**
 * One row of the audio Way of the Cross list: title, image resource and prayer text (HTML).
 */
public final class Station {
    public final String title;
    public final int imageRes;
    public final String text;

    public Station(String title, int imageRes, String text) {
        this.title = title;
        this.imageRes = imageRes;
        this.text = text;
    }
}
