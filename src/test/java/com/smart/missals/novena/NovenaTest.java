/*
 * Walks from home into the novena list and opens the third entry. It checks that the detail screen
 * shows that entry's title from PrayerData and its prayer text. It then checks that the detail's
 * back button starts the home screen and finishes the detail.
 */
package com.smart.missals.novena;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.Walk;
import data.PrayerData;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NovenaTest {
    @Test
    public void novenaFromListOpensAndItsBackGoesHome() {
        NovenaMainActivity list = Walk.click(Walk.home(), R.id.todayNovena);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        // The rows are laid out only after the main looper runs, so idle first or
        // findViewHolderForAdapterPosition returns null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(28, rows.getAdapter().getItemCount());

        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Walk.idle();
        NovenaDetailActivity detail = (NovenaDetailActivity) Walk.open(Walk.nextStarted());
        assertEquals(PrayerData.prayers[2][0], ((TextView) detail.findViewById(R.id.titleTextView)).getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.detailTextView)).getText().toString()
                .contains("Placeholder prayer for day 9."));

        detail.findViewById(R.id.buttonBack).performClick();
        // Back starts home as a new activity rather than only popping the stack, and the detail
        // also finishes.
        Intent home = Walk.nextStarted();
        assertEquals(HomeScrollingActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(detail.isFinishing());
    }
}
