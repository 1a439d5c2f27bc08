/*
 * Checks that the launcher opens Home under MyApplication with the verse of the day. The reference
 * is picked from seven entries by (day of year - 1) mod 7: day 1 gives Matthew 5:16, and day 10
 * gives index 2, Matthew 11:28. The reference must follow a blank line in the shown text.
 */
package com.smart.missals;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeLaunchTest {
    @Test
    public void launcherOpensHomeWithTodaysVerse() {
        HomeScrollingActivity home = Walk.home();
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);

        String[] references = {"Matthew 5:16", "Matthew 6:33", "Matthew 11:28", "Mark 10:27", "Luke 1:37",
                "Luke 6:31", "Luke 12:34"};
        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        String verse = ((TextView) home.findViewById(R.id.apps)).getText().toString();
        assertTrue(verse, verse.contains("\n\n" + references[(day - 1) % 7]));
    }
}
