/*
 * Opens the Angelus screen from its Home card and checks its English and Latin tabs, the asset
 * each tab's page loads, and the play and pause button. The button toggles a MediaPlayer held by
 * the pager adapter and swaps the button's drawable. Playback is run to its end, and the adapter
 * is expected to release the player and drop it.
 */
package com.smart.missals.angelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import androidx.core.content.ContextCompat;
import com.google.android.material.tabs.TabLayout;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class AngelusTest {
    /**
     * Selecting the tab and idling creates the page's fragment; the tag follows the
     * "android:switcher:<pager id>:<position>" form, and requireView throws if the fragment has no
     * view yet.
     */
    private static View page(AngelusLatinEnglish a, int i) {
        ((TabLayout) a.findViewById(R.id.tabs)).getTabAt(i).select();
        Walk.idle();
        return a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i).requireView();
    }

    /**
     * Two getDrawable calls return different objects, so sameness is judged by the ConstantState
     * that drawables loaded from one resource share.
     */
    private static void assertShows(ImageView button, int drawable) {
        assertSame(ContextCompat.getDrawable(button.getContext(), drawable).getConstantState(),
                button.getDrawable().getConstantState());
    }

    @Test
    public void angelusCardShowsEnglishAndLatinAndPlaysUntilTheEnd() throws Exception {
        AngelusLatinEnglish a = Walk.click(Walk.home(), R.id.galnoniaPrayersCardView);
        TabLayout tabs = a.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("English", tabs.getTabAt(0).getText().toString());
        assertEquals("Latin", tabs.getTabAt(1).getText().toString());
        String[] pages = {"galnonia_latin.html", "galnonia.html"};
        // Visits tab 1, then tab 0; pages[1 - i] gives "galnonia_latin.html" for i = 1 and
        // "galnonia.html" for i = 0, and opening the asset fails if the file is not packaged.
        for (int i = 1; i >= 0; i--) {
            WebView web = page(a, i).findViewById(R.id.webview);
            assertEquals("file:///android_asset/" + pages[1 - i], shadowOf(web).getLastLoadedUrl());
            a.getAssets().open(pages[1 - i]).close();
        }

        ImageView button = page(a, 0).findViewById(R.id.play_pause_button);
        button.performClick();
        // The player is kept in a local because the adapter's field is expected to be null by the
        // end.
        MediaPlayer player = a.pagerAdapter.mediaPlayer;
        assertTrue(player.isPlaying());
        assertShows(button, R.drawable.cross_pause);
        button.performClick();
        assertFalse(player.isPlaying());
        assertShows(button, R.drawable.cross_play);
        button.performClick();
        assertTrue(player.isPlaying());

        // Advancing main-looper time by two seconds is expected to bring playback to completion,
        // after which the player is released, which is state END, and the field is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(a.pagerAdapter.mediaPlayer);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
