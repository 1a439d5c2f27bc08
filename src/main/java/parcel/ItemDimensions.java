/*
 * Abstract accessors for a scale factor, row and column counts, and a compact flag.
 */
package parcel;

public abstract class ItemDimensions {
    public abstract double getScale();
    public abstract int getRows();
    public abstract int getColumns();
    public abstract boolean isCompact();
}
