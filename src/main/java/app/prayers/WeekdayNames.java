/*
 * Static lookup table; for example, DAY_OF_WEEK 4 minus 1 gives index 3, Wednesday. The private
 * constructor blocks instances.
 */
package app.prayers;

/**
 * Names of the days of the week, index 0 = Sunday (Calendar.DAY_OF_WEEK - 1).
 */
public final class WeekdayNames {
    public static final String[] dayNames = {
            "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday"
    };

    private WeekdayNames() {
    }
}
