/*
 * Mutable holder for a single string that code can share and overwrite.
 */
package app.cross;

public final class TextHolder {
    public String text;

    public TextHolder(String text) {
        this.text = text;
    }

}
