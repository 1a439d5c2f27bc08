/*
 * Holds references to a day's text and colour list; the list itself stays shared with whoever
 * built it.
 */
package liturgy;

import java.util.List;

/**
 * One day of the liturgical calendar: its text and its colour codes ("P", "W", "R", "G").
 */
public final class CalendarEntry {
    public final String text;
    public final List<String> colorCodes;

    public CalendarEntry(String text, List<String> colorCodes) {
        this.text = text;
        this.colorCodes = colorCodes;
    }
}
