/*
 * Reads the CalendarEntry that CalendarAdapter stored as the tapped row's tag and shows it in a
 * long toast with its colours spelled out.
 */
package liturgy;

import android.view.View;
import android.widget.Toast;

import com.smart.missals.calendar.LiturgyActivity;

/**
 * Tap on a day of the calendar: tells the day and the names of its liturgical colours.
 */
public final class CalendarListener implements View.OnClickListener {
    public final LiturgyActivity activity;

    public CalendarListener(LiturgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Works only on views whose tag is a CalendarEntry; any other tag throws
        // ClassCastException.
        CalendarEntry entry = (CalendarEntry) view.getTag();
        StringBuilder colours = new StringBuilder();
        for (String code : entry.colorCodes) {
            // Names are comma-joined, so codes [W, R] give "White, Red"; an empty list leaves
            // "Colour: " with nothing after it.
            if (colours.length() > 0) {
                colours.append(", ");
            }
            colours.append(colourName(code));
        }
        Toast.makeText(activity, entry.text + "\nColour: " + colours, Toast.LENGTH_LONG).show();
    }

    public static String colourName(String code) {
        switch (code) {
            case "P":
                return "Purple";
            case "W":
                return "White";
            case "R":
                return "Red";
            case "G":
                return "Green";
            default:
                // Unknown codes are shown as given.
                return code;
        }
    }
}
