/*
 * Marks a psalm as completed from its detail screen and checks the mark in three places. It shows
 * in the list at once. It shows again in a fresh list opened later from home, where only that
 * psalm is marked. The detail's button then reads completed. The mark thus outlives the list
 * instance that received it.
 */
package com.smart.missals.psalm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PsalmTest {
    private static String status(PsalmActivity psalms, int position) {
        ListView list = psalms.findViewById(R.id.listView);
        // Builds the row straight from the adapter with no recycled view, so the status is read
        // without waiting for layout.
        View row = list.getAdapter().getView(position, null, list);
        return ((TextView) row.findViewById(R.id.psalmStatus)).getText().toString();
    }

    @Test
    public void markedPsalmShowsCompletedInTheListAndAfterARestart() {
        HomeScrollingActivity home = Walk.home();
        PsalmActivity psalms = Walk.click(home, R.id.powerfulPsalm);
        assertEquals("Not completed", status(psalms, 1));
        ListView list = psalms.findViewById(R.id.listView);
        list.performItemClick(null, 1, 1);
        Intent open = Walk.nextStarted();
        PsalmDetailActivity detail = (PsalmDetailActivity) Walk.open(open);
        assertEquals("Psalm 23", ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());

        detail.findViewById(R.id.btn_mark_completed).performClick();
        assertTrue(detail.isFinishing());
        // Robolectric does not deliver results on its own, so the detail's code and data go back
        // to the list by hand.
        shadowOf(psalms).receiveResult(open, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        assertEquals("\u2714 Completed", status(psalms, 1));

        // A second list from the same home starts with no in-memory state, so its completed mark
        // must come from somewhere beyond the first list.
        PsalmActivity restarted = Walk.click(home, R.id.powerfulPsalm);
        assertEquals("\u2714 Completed", status(restarted, 1));
        assertEquals("Not completed", status(restarted, 0));
        list = restarted.findViewById(R.id.listView);
        list.performItemClick(null, 1, 1);
        PsalmDetailActivity again = (PsalmDetailActivity) Walk.open(Walk.nextStarted());
        assertEquals("Completed", ((TextView) again.findViewById(R.id.btn_mark_completed)).getText().toString());
    }
}
