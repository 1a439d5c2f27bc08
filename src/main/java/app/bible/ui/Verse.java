/*
 * Holds one verse's number, text and chapter in public mutable fields; the no-argument constructor
 * leaves text null and both numbers zero.
 */
package app.bible.ui;

public final class Verse {
    public int verse;
    public String text;
    public int chapter;

    public Verse() {
    }

    public Verse(String text, int verse, int chapter) {
        this.text = text;
        this.verse = verse;
        this.chapter = chapter;
    }
}
