/*
 * String.trim removes only characters at or below U+0020 from the two ends, so inner spacing and
 * non-breaking spaces stay.
 */
package formatting;

/**
 * Tidies verse text for display: surrounding whitespace is dropped. A null text stays null.
 */
public final class VerseTextFormatter {
    private VerseTextFormatter() {
    }

    public static String format(String text) {
        return text == null ? null : text.trim();
    }
}
