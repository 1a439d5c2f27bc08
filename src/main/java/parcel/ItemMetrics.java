/*
 * Abstract accessors for a width, a height and a visibility flag.
 */
package parcel;

public abstract class ItemMetrics {
    public abstract int getWidth();
    public abstract int getHeight();
    public abstract boolean isVisible();
}
