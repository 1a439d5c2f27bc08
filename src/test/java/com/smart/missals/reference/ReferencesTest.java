/*
 * Opens the topics list from home, picks the second topic, and checks that the detail shows that
 * topic's title and the reference text stored for it in TOPICS. Pressing back then finishes the
 * detail.
 */
package com.smart.missals.reference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;
import com.smart.missals.R;
import com.smart.missals.Walk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReferencesTest {
    @Test
    public void topicOpensItsReferencesAndBackReturns() {
        BiblicalReferenceActivity topics = Walk.click(Walk.home(), R.id.bibleReferencesByTopic);
        ListView list = topics.findViewById(R.id.topicListView);
        assertEquals("Hope", list.getAdapter().getItem(1));
        // Position and id are both 1, and no row view is passed, so the click reaches the list's
        // listener without drawing anything.
        list.performItemClick(null, 1, 1);
        BiblicalActivityDetail detail = (BiblicalActivityDetail) Walk.open(Walk.nextStarted());
        assertEquals("Hope", ((TextView) detail.findViewById(R.id.topicTitle)).getText().toString());
        assertEquals(BiblicalReferenceActivity.TOPICS[1][1],
                ((TextView) detail.findViewById(R.id.topicReferences)).getText().toString());

        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
