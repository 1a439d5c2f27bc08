/*
 * Walks from Home's Stations card into each of the five devotional methods and checks what each
 * screen shows. It covers the list rows and the activity each row starts, the sixteen web-page
 * tabs of the two tabbed methods, the interstitial shown on back, and the single pages of two
 * other methods. METHODS lines up index by index with the list rows, so row i must start
 * METHODS[i]. Every loaded page URL is also checked to name an asset that is really packaged, by
 * opening it through the AssetManager.
 */
package com.smart.missals.cross;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.tabs.TabLayout;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.io.IOException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StationsTest {
    /**
     * Ordered as the stations list's rows 0 to 4; reordering either side breaks the row-to-class
     * check and the row numbers passed to method.
     */
    private static final Class<?>[] METHODS = {StationsOfTheCrossActivity.class, TraditionalActivity.class,
            MarianMainActivity.class, AssisiMainActivity.class, AudioStationsActivity.class};

    /** Opens row `row` of the stations list reached from Home's Stations card. */
    private static Activity method(int row) {
        StationListActivity list = Walk.click(Walk.home(), R.id.stations);
        ((ListView) list.findViewById(R.id.stationListView)).performItemClick(null, row, row);
        // Walk.nextStarted gives the intent the row click started, and Walk.open launches it as an
        // activity.
        return Walk.open(Walk.nextStarted());
    }

    /** The page a file:///android_asset URL names ships with the app. */
    private static void assertShipped(Activity a, String url) throws IOException {
        assertTrue(url, url.startsWith("file:///android_asset/"));
        a.getAssets().open(url.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void stationsCardListsFiveMethodsEachOpeningItsScreen() {
        StationListActivity list = Walk.click(Walk.home(), R.id.stations);
        ListView rows = list.findViewById(R.id.stationListView);
        assertEquals(5, rows.getCount());
        TextView last = rows.getAdapter().getView(4, null, rows).findViewById(R.id.bibleChapterName);
        assertEquals("5. Audio Way Of The Cross", last.getText().toString());
        // Each click only records a started intent; the class name is compared without launching
        // that activity.
        for (int i = 0; i < METHODS.length; i++) {
            rows.performItemClick(null, i, i);
            assertEquals(METHODS[i].getName(), Walk.nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void stAlphonsusAndStFrancisShowSixteenStationTabs() throws IOException {
        // Rows 0 and 3 are the two tabbed methods, and every page URL of each must contain its
        // matching folder name.
        int[] rows = {0, 3};
        String[] folders = {"stations/", "francis/"};
        for (int m = 0; m < rows.length; m++) {
            AppCompatActivity stations = (AppCompatActivity) method(rows[m]);
            TabLayout tabs = stations.findViewById(R.id.tabs);
            assertEquals(16, tabs.getTabCount());
            assertEquals("Opening", tabs.getTabAt(0).getText().toString());
            assertEquals("Closing", tabs.getTabAt(15).getText().toString());
            ViewPager pager = stations.findViewById(R.id.viewPager);
            // Selecting a tab and idling lets the pager create that page's fragment, found by the
            // tag FragmentPagerAdapter gives it: "android:switcher:" plus the pager id and the
            // position.
            for (int i = 15; i >= 0; i--) {
                tabs.getTabAt(i).select();
                Walk.idle();
                View page = stations.getSupportFragmentManager()
                        .findFragmentByTag("android:switcher:" + pager.getId() + ":" + i).requireView();
                String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
                assertTrue(url, url.contains(folders[m]));
                assertShipped(stations, url);
                if (i == 0) {
                    assertEquals("Opening Prayers", ((TextView) page.findViewById(R.id.heading)).getText().toString());
                    ImageView image = page.findViewById(R.id.images);
                    // The opening page's image is set asynchronously, so the test waits until a
                    // drawable is present.
                    Walk.idleUntil(() -> image.getDrawable() != null);
                }
            }
            stations.findViewById(R.id.fab).performClick();
            Walk.idle();
            TextView snack = stations.findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("Thanks For Praying", snack.getText().toString());
            stations.onBackPressed();
            assertTrue(stations.isFinishing());
        }
    }

    @Test
    public void backShowsALoadedInterstitialAtMostOnceIn30Seconds() {
        StationsOfTheCrossActivity stations = (StationsOfTheCrossActivity) method(0);
        // A one-element array, so the anonymous ad class can count its calls.
        int[] shows = {0};
        // Replaces the activity's ad with a stub whose show only counts, so no ad SDK code runs.
        stations.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shows[0]++;
            }
        };
        // The first back shows the ad instead of leaving; the second, straight after, shows
        // nothing more and finishes the screen.
        stations.onBackPressed();
        assertEquals(1, shows[0]);
        assertFalse(stations.isFinishing());
        stations.onBackPressed();
        assertEquals(1, shows[0]);
        assertTrue(stations.isFinishing());
    }

    @Test
    public void traditionalAndJosemariaShowTheirPages() throws IOException {
        // Rows 1 and 2 each load one fixed asset page into their web view, under their own
        // action-bar title.
        TraditionalActivity traditional = (TraditionalActivity) method(1);
        assertEquals("Traditional Method", traditional.getSupportActionBar().getTitle().toString());
        String url = shadowOf(traditional.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/traditional.html", url);
        assertShipped(traditional, url);

        MarianMainActivity josemaria = (MarianMainActivity) method(2);
        assertEquals("Josemaria Escrivia", josemaria.getSupportActionBar().getTitle().toString());
        url = shadowOf(josemaria.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/josemaria.html", url);
        assertShipped(josemaria, url);
    }
}
