/*
 * Walks from the home screen's Vigil Mass entry into its five-item reading list. It opens the
 * fifth item as the Gospel reading and checks its title and text. It then checks that the
 * reading's home button starts the home screen and closes the reading.
 */
package com.smart.missals.vigil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VigilTest {

    @Test
    public void vigilListOpensAReadingWhoseHomeButtonGoesHome() {
        ReadingListActivity vigil = Walk.click(Walk.home(), R.id.vigilMass);
        assertEquals("Vigil Mass", vigil.getTitle().toString());
        ListView list = vigil.findViewById(R.id.vigilList);
        assertEquals(5, list.getChildCount());

        // performItemClick fires the list's item listener for position 4, as a tap would. Idling
        // runs the posted work before the started intent is read.
        list.performItemClick(list.getChildAt(4), 4, list.getItemIdAtPosition(4));
        Walk.idle();
        VigilMainActivity gospel = (VigilMainActivity) Walk.open(Walk.nextStarted());
        assertEquals("Gospel", ((TextView) gospel.findViewById(R.id.vigilTitle)).getText().toString());
        assertEquals("Placeholder text of the vigil Mass gospel.", ((TextView) gospel.findViewById(R.id.vigilText)).getText().toString());

        gospel.findViewById(R.id.vigilHome).performClick();
        assertEquals(HomeScrollingActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
        assertTrue(gospel.isFinishing());
    }
}
