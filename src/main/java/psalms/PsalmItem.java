/*
 * A plain mutable holder; completed starts false and changes only when other code sets it after
 * construction.
 */
package psalms;

/**
 * One psalm of the list: title, text, and whether the reader marked it completed.
 */
public final class PsalmItem {
    public String title;
    public String content;
    public boolean completed;

    public PsalmItem(String title, String content) {
        this.title = title;
        this.content = content;
    }
}
