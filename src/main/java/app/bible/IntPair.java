/*
 * Holds two ints in public, mutable fields; either value can be changed after construction.
 */
package app.bible;

public final class IntPair {
    public int first;
    public int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
