/*
 * Opens the litany from the home screen's tile and checks two things: its WebView was pointed at
 * the bundled asset page, and that asset really exists and begins with a markup character.
 */
package com.smart.missals.litany;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.smart.missals.R;
import com.smart.missals.Walk;
import java.io.InputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LitanyTest {
    @Test
    public void litanyOpensItsPage() throws Exception {
        LitanyMainActivity litany = Walk.click(Walk.home(), R.id.todayLitany);
        assertEquals("file:///android_asset/litany.html", shadowOf(litany.webView).getLastLoadedUrl());
        // Reading one byte is enough to show the asset opens, and try-with-resources closes the
        // stream even when the assertion fails.
        try (InputStream page = litany.getAssets().open("litany.html")) {
            assertEquals('<', page.read());
        }
    }
}
