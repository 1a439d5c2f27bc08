/*
 * Builds the novena catalogue once, when the class loads. Each entry is a two-element array: index
 * 0 is the title and index 1 is an HTML body generated from that title. The entries keep the order
 * written here.
 */
package data;

/**
 * The novenas: {title, text as HTML}. The texts are short placeholders naming each novena.
 */
public final class PrayerData {

    /**
     * 28 entries; the length follows the calls listed, so adding or removing a call changes every
     * later index.
     */
    public static final String[][] prayers = {
            novena("Novena to the Holy Spirit"),
            novena("Novena to the Sacred Heart of Jesus"),
            novena("Novena to the Divine Mercy"),
            novena("Novena to the Infant Jesus"),
            novena("Novena to the Holy Face"),
            novena("Novena to Our Lady of Perpetual Help"),
            novena("Novena to the Immaculate Conception"),
            novena("Novena to Our Lady of Lourdes"),
            novena("Novena to Our Lady of Fatima"),
            novena("Novena to Our Lady of Guadalupe"),
            novena("Novena to Mary, Undoer of Knots"),
            novena("Novena to Our Lady of Mount Carmel"),
            novena("Novena to Our Lady of Sorrows"),
            novena("Novena to the Holy Rosary"),
            novena("Novena to Saint Joseph"),
            novena("Novena to Saint Jude"),
            novena("Novena to Saint Anthony"),
            novena("Novena to Saint Michael the Archangel"),
            novena("Novena to Saint Therese"),
            novena("Novena to Saint Rita"),
            novena("Novena to Saint Francis of Assisi"),
            novena("Novena to Saint Padre Pio"),
            novena("Novena to Saint Benedict"),
            novena("Novena to Saint Monica"),
            novena("Novena to Saint Peregrine"),
            novena("Novena to Saint Philomena"),
            novena("Novena for the Holy Souls"),
            novena("Novena of Christmas")
    };

    /**
     * Example: novena("Novena to Saint Jude") returns {title, html}. The html holds a bold title
     * paragraph, one introductory paragraph and nine day paragraphs, 11 <p> blocks in all.
     */
    private static String[] novena(String title) {
        StringBuilder html = new StringBuilder();
        // The title is appended as it is, not HTML-escaped, so it must not contain markup
        // characters.
        html.append("<p><b>").append(title).append("</b></p>");
        html.append("<p>Placeholder text of the ").append(title).append(".</p>");
        // day runs 1 to 9 inclusive, one paragraph per day, with a <br> between the bold heading
        // and its prayer.
        for (int day = 1; day <= 9; day++) {
            html.append("<p><b>Day ").append(day).append("</b><br>Placeholder prayer for day ")
                    .append(day).append(".</p>");
        }
        return new String[]{title, html.toString()};
    }
}
