/*
 * Robolectric tests of the liturgical calendar opened from Home. One test drives the expandable
 * month list as a user would: it expands a month, finds a day row, taps it and checks the colour
 * toast and the back navigation. The other test checks every day of every listed month through the
 * list's adapter, so it needs no rows on screen. dayRow scans only the list's laid-out children,
 * so it finds a day only after its month is expanded and the row is on screen.
 */
package com.smart.missals.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.util.Arrays;
import java.util.List;
import liturgy.CalendarEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LiturgyCalendarTest {

    /**
     * Returns the first laid-out child whose dayText starts with the prefix, or null. Rows without
     * a dayText view, such as month headers, are skipped by the null check.
     */
    private static View dayRow(ExpandableListView list, String startsWith) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView day = list.getChildAt(i).findViewById(R.id.dayText);
            if (day != null && day.getText().toString().startsWith(startsWith)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void homeOpensMonthsWhoseDaysShowTheirColoursAndBackCloses() {
        LiturgyActivity calendar = Walk.click(Walk.home(), R.id.liturgicalCalendar);
        assertEquals("Liturgical Calendar 2025", calendar.getTitle().toString());
        ExpandableListView list = calendar.findViewById(R.id.expListView);
        assertEquals("January", ((TextView) list.getChildAt(0).findViewById(R.id.monthName)).getText().toString());
        // While collapsed, the list shows only the five month groups.
        assertEquals(5, list.getChildCount());

        // Clicking group 1 expands February, and the idle lets its day rows be laid out.
        list.performItemClick(list.getChildAt(1), 1, list.getItemIdAtPosition(1));
        Walk.idle();
        // The prefix "3rd - " finds February 3 but not the 23rd, because "23rd - " does not start
        // with it.
        View feb3 = dayRow(list, "3rd - ");
        assertNotNull("February's days are listed", feb3);
        LinearLayout marks = feb3.findViewById(R.id.colorMarks);
        // The three colour marks match the three colours named in the tap toast.
        assertEquals(3, marks.getChildCount());
        feb3.performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("\nColour: Green, White, Red"));

        // Back through the dispatcher must finish the calendar screen.
        calendar.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(calendar.isFinishing());
    }

    @Test
    public void everyMonthListsEachOfItsDaysOnceWithKnownColours() {
        LiturgyActivity calendar = Walk.click(Walk.home(), R.id.liturgicalCalendar);
        ExpandableListAdapter adapter = ((ExpandableListView) calendar.findViewById(R.id.expListView)).getExpandableListAdapter();
        // These are the day counts of January to May 2025; February has 28 days because 2025 is
        // not a leap year.
        int[] lengths = {31, 28, 31, 30, 31};
        List<String> codes = Arrays.asList("P", "W", "R", "G");
        for (int m = 0; m < lengths.length; m++) {
            assertEquals(adapter.getGroup(m) + " days", lengths[m], adapter.getChildrenCount(m));
            for (int d = 0; d < lengths[m]; d++) {
                CalendarEntry entry = (CalendarEntry) adapter.getChild(m, d);
                // Each day's text starts with its ordinal and a dash; for example, d = 0 is day 1,
                // so the text starts with toOrdinal(1) followed by " - ".
                assertTrue(entry.text, entry.text.startsWith(LiturgyActivity.toOrdinal(d + 1) + " - "));
                // Every day needs at least one colour code, and all of its codes must be among P,
                // W, R and G.
                assertTrue(entry.text, !entry.colorCodes.isEmpty() && codes.containsAll(entry.colorCodes));
            }
        }
    }
}
