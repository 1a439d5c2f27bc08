/*
 * Opens the saint-of-the-day page from Home and checks its title and loaded asset. It then drives
 * the page's WebViewClient into a load error and checks both the toast and the HTML error page
 * shown in its place.
 */
package com.smart.missals.angelus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebViewClient;
import com.smart.missals.R;
import com.smart.missals.Walk;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaintTest {
    @Test
    public void saintButtonShowsTheSaintOfTheDayPage() throws Exception {
        SaintActivity saint = Walk.click(Walk.home(), R.id.saint);
        assertEquals("Saint Of The Day", saint.getTitle().toString());
        assertEquals("file:///android_asset/saint.html", shadowOf(saint.webView).getLastLoadedUrl());
        // Opening and closing the asset fails the test if it is not packaged.
        saint.getAssets().open("saint.html").close();
    }

    @Test
    public void aPageThatFailsShowsTheErrorPage() {
        SaintActivity saint = Walk.click(Walk.home(), R.id.saint);
        WebViewClient client = shadowOf(saint.webView).getWebViewClient();
        // A URL holding < and > checks escaping: the toast shows the URL as is, while the error
        // page is expected to carry it as &lt; and &gt;.
        client.onReceivedError(saint.webView, WebViewClient.ERROR_HOST_LOOKUP, "unreachable", "https://x.test/a<b>");
        Walk.idle();
        assertEquals("Error loading page: https://x.test/a<b>", ShadowToast.getTextOfLatestToast());
        String page = shadowOf(saint.webView).getLastLoadData().data;
        assertTrue(page, page.contains("<h2>Error loading page</h2><p>https://x.test/a&lt;b&gt;</p>"));
    }
}
