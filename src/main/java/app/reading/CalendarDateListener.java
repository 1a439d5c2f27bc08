/*
 * Turns a tapped date into a Calendar and passes it to the activity's loader.
 */
package app.reading;

import android.widget.CalendarView;

import com.smart.missals.readings.DailyReadingsMainActivity;

import java.util.Calendar;

/**
 * Opens the reading of the day picked on the Daily Missal calendar.
 */
public final class CalendarDateListener implements CalendarView.OnDateChangeListener {
    public final DailyReadingsMainActivity activity;

    public CalendarDateListener(DailyReadingsMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        // getInstance starts at the current time, and set changes only the year, month and day,
        // keeping the time of day. CalendarView months are zero-based like Calendar's, so March
        // arrives as 2.
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(year, month, dayOfMonth);
        activity.loadReadingForDate(selectedDate);
    }
}
