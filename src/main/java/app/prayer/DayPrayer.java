/*
 * Mutable pair of a day label and its prayer text, displayed by PrayerAdapter.
 */
package app.prayer;

public final class DayPrayer {
    public String day;
    public String prayer;

    public DayPrayer(String day, String prayer) {
        this.day = day;
        this.prayer = prayer;
    }
}
