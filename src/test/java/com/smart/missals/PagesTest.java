/*
 * Robolectric tests that start Home the way a launcher does, walk by clicks into each prayer page
 * and app screen, and check what each one shows or sends. A page is checked by the URL its WebView
 * last loaded, the latest toast, its action bar title, or the data of the intent it started. The
 * small helpers below wrap these reads so each test only names ids and expected values. All tests
 * share the Robolectric application's queue of started intents and its latest toast. Each click
 * must therefore be followed by exactly one read of the intent it started, in order, before the
 * next click.
 */
package com.smart.missals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.rosary.SettingsMainActivity;
import java.time.Year;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The prayer pages and app screens reached from Home. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * Returns the Robolectric shadow of the WebView with that id, which exposes the last loaded
     * URL and lets a test push history. The cast throws if the id names another kind of view.
     */
    private static ShadowWebView web(Activity page, int id) {
        return shadowOf((WebView) page.findViewById(id));
    }

    /**
     * Reads the support action bar's title, so it throws NullPointerException on a page with no
     * support action bar or no title.
     */
    private static String title(Activity page) {
        return ((AppCompatActivity) page).getSupportActionBar().getTitle().toString();
    }

    /**
     * Idling first lets the click's startActivity reach the queue; nextStarted then removes that
     * intent and fails the test if the click started nothing.
     */
    private static String sent(View button) {
        button.performClick();
        Walk.idle();
        return Walk.nextStarted().getDataString();
    }

    /** The settings row at that position, made and clicked as the list does. */
    private static void clickRow(SettingsMainActivity settings, int position) {
        // The row is built with a null convertView and clicked itself, not through ListView's item
        // click, so it starts something only if the row view carries its own click listener.
        ListView rows = settings.findViewById(R.id.settingsListView);
        rows.getAdapter().getView(position, null, rows).performClick();
        Walk.idle();
    }

    @Test
    public void morningAndNightPrayersLoadTheirPageAndBackWalksItsHistory() {
        // One Home serves both pages; each loop pass launches its page from it and builds that
        // page separately.
        HomeScrollingActivity home = Walk.home();
        String[][] pages = {{"Morning Prayers", "morning"}, {"Night Prayers", "night"}};
        for (String[] p : pages) {
            // The class is picked by the title's first letter: "Morning Prayers" gives
            // MorningActivity, and "Night Prayers" gives NightActivity.
            home.launchActivity(p[0].startsWith("M") ? MorningActivity.class : NightActivity.class);
            Activity page = Walk.open(Walk.nextStarted());
            assertEquals(p[0], title(page));
            assertEquals("file:///android_asset/" + p[1] + ".html", web(page, R.id.howToRead).getLastLoadedUrl());
            // Two history entries let the WebView go back once: the first back press is expected
            // to step back in history, and the second, with nothing left, finishes the page.
            web(page, R.id.howToRead).pushEntryToHistory("file:///android_asset/" + p[1] + ".html");
            web(page, R.id.howToRead).pushEntryToHistory("file:///android_asset/" + p[1] + ".html#next");
            page.onBackPressed();
            assertFalse(page.isFinishing());
            page.onBackPressed();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void benedictionDreamsCatechismCommonAndHealingPrayersShowTheirPages() {
        // Each row holds the Home view id to click, the WebView id on the opened page (layouts use
        // both webview and webView), and the expected asset file.
        Object[][] pages = {{R.id.benediction, R.id.webview, "benediction.html"}, {R.id.dreamActivity, R.id.webview, "dreams.html"},
                {R.id.cardViewCatchism, R.id.webview, "cats.html"}, {R.id.allPrayers, R.id.webView, "index.html"},
                {R.id.healingPrayers, R.id.webView, "index1.html"}};
        HomeScrollingActivity home = Walk.home();
        for (Object[] p : pages) {
            Activity page = Walk.click(home, (Integer) p[0]);
            assertEquals("file:///android_asset/" + p[2], web(page, (Integer) p[1]).getLastLoadedUrl());
        }
    }

    @Test
    public void healingPrayersBackShowsAHeldAdAndLeavesWhenItIsDismissedElseLeaves() {
        HomeScrollingActivity home = Walk.home();
        CommonCatholicPrayers healing = Walk.click(home, R.id.healingPrayers);
        // With no ad filled in the test environment, the expected toast names the load failure,
        // and back then finishes at once because no ad is held.
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());
        healing.onBackPressed();
        assertTrue(healing.isFinishing());

        healing = Walk.click(home, R.id.healingPrayers);
        boolean[] shown = {false};
        // The stub ignores the content callback so that dismissal is driven by hand below; show
        // only records that it was called.
        healing.interstitialAd = new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
        // With an ad held, back is expected to show it instead of finishing; only the dismissal
        // callback finishes the page and leaves the field null.
        healing.onBackPressed();
        assertTrue(shown[0]);
        assertFalse(healing.isFinishing());
        new CommonCatholicPrayersAdCallback(healing).onAdDismissedFullScreenContent();
        assertTrue(healing.isFinishing());
        assertNull(healing.interstitialAd);
    }

    @Test
    public void theOrderOfMassInEnglishAndLatinAndTheBiblePlanLoadTheirPages() {
        HomeScrollingActivity home = Walk.home();
        OrderOfMass english = Walk.click(home, R.id.buttonOrderOfMassEnglish);
        assertEquals("file:///android_asset/order_of_mass.html", web(english, R.id.webview).getLastLoadedUrl());
        // The progress bar stays visible until the WebViewClient's onPageFinished runs, which the
        // test invokes directly to see it set to GONE.
        View progress = english.findViewById(R.id.progress_bar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        WebView page = english.findViewById(R.id.webview);
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/order_of_mass.html");
        assertEquals(View.GONE, progress.getVisibility());

        Activity latin = Walk.click(home, R.id.buttonOrderOfMassLatin);
        assertEquals("file:///android_asset/latin_order_of_mass.html", web(latin, R.id.webview).getLastLoadedUrl());
        Activity plan = Walk.click(home, R.id.startButton);
        assertEquals("file:///android_asset/plan.html", web(plan, R.id.webView).getLastLoadedUrl());
    }

    @Test
    public void aPrayerOfTheFaithfulRowOpensItsPageInTheReader() {
        PrayersOfTheFaithfulActivity list = Walk.click(Walk.home(), R.id.prayerOfTheFaithful);
        // The adapter is expected to be set from background work, so the test polls for up to five
        // seconds instead of idling once.
        Walk.idleUntil(() -> list.listView.getAdapter() != null);
        assertEquals(11, list.listView.getAdapter().getCount());
        // Item click at position 1 with id 1 and no view; the reader is expected to be titled
        // "Ordinary Time II" and to load that item's subtitle as its URL.
        list.listView.performItemClick(null, 1, 1);
        PrayerFaithfulReader reader = (PrayerFaithfulReader) Walk.open(Walk.nextStarted());
        assertEquals("Ordinary Time II", ((TextView) reader.findViewById(R.id.txtTitle)).getText().toString());
        String url = web(reader, R.id.howToRead).getLastLoadedUrl();
        assertEquals(list.prayerItems.get(1).subtitle, url);
        assertTrue(url, url.startsWith("file:///android_asset/faithful/"));
    }

    @Test
    public void eachDonateButtonOpensItsPaymentLinkElseTellsThereIsNoBrowser() {
        DonateActivity donate = Walk.click(Walk.home(), R.id.donate);
        // No activity can handle the link yet, so the page is expected to toast instead of
        // starting anything.
        donate.findViewById(R.id.donate_button_10).performClick();
        assertEquals("No application available to open the donation link.", ShadowToast.getTextOfLatestToast());

        // From here on, each donate button is expected to start its link, which sent reads back.
        HomeTest.installViewer("https");
        String link = "https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_";
        // The suffixes do not follow the amounts: 5 gives 4, 10 gives 1, 20 gives 2, and 50 gives
        // 3.
        assertEquals(link + "4", sent(donate.findViewById(R.id.donate_button_5)));
        assertEquals(link + "1", sent(donate.findViewById(R.id.donate_button_10)));
        assertEquals(link + "2", sent(donate.findViewById(R.id.donate_button_20)));
        assertEquals(link + "3", sent(donate.findViewById(R.id.donate_button_50)));
    }

    @Test
    public void contactUsRateWhatsAppCallAndEmailSendTheirIntents() {
        SettingsMainActivity settings = Walk.click(Walk.home(), R.id.nav_settings);
        // Settings row 0 opens the contact page.
        clickRow(settings, 0);
        ContactUs contact = (ContactUs) Walk.open(Walk.nextStarted());
        assertEquals("market://details?id=com.smart.missals", sent(contact.findViewById(R.id.rate)));
        assertEquals("https://wa.me/15555550123", sent(contact.findViewById(R.id.whats)));
        // The call button is checked apart from sent because its action, ACTION_DIAL, matters as
        // well as its tel: data.
        contact.findViewById(R.id.call).performClick();
        Intent call = Walk.nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+15555550123", call.getDataString());
        assertEquals("mailto:contact@mail.example", sent(contact.findViewById(R.id.email)));
    }

    @Test
    public void termsShowThePrivacyPolicyPage() {
        SettingsMainActivity settings = Walk.click(Walk.home(), R.id.nav_settings);
        // Settings row 4 opens the terms page, which loads a remote policy URL and not an asset.
        clickRow(settings, 4);
        Terms terms = (Terms) Walk.open(Walk.nextStarted());
        assertEquals("Privacy Policy", title(terms));
        assertEquals("https://app-policy.example/privacy-policy", web(terms, R.id.howToRead).getLastLoadedUrl());
    }

    @Test
    public void settingsRowsInviteGiveFeedbackRateAndOpenTheDeveloperPages() {
        SettingsMainActivity settings = Walk.click(Walk.home(), R.id.nav_settings);
        ListView rows = settings.findViewById(R.id.settingsListView);
        // Eight rows: rows 1 and 2 toast because no app can share or send email, row 3 is recorded
        // without any viewer installed, and rows 5 to 7 are checked after an https viewer is
        // installed.
        assertEquals(8, rows.getAdapter().getCount());
        clickRow(settings, 1);
        assertEquals("No application found to share text.", ShadowToast.getTextOfLatestToast());
        clickRow(settings, 2);
        assertEquals("No application found to send email.", ShadowToast.getTextOfLatestToast());

        clickRow(settings, 3);
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.missals", Walk.nextStarted().getDataString());
        HomeTest.installViewer("https");
        String[] pages = {"https://wa.me/15555550100", "https://t.me/example_channel", "https://www.facebook.com/share/examplepage/"};
        // Row n maps to pages[n - 5], so row 6 expects pages[1].
        for (int row = 5; row <= 7; row++) {
            clickRow(settings, row);
            assertEquals(pages[row - 5], Walk.nextStarted().getDataString());
        }
    }

    @Test
    public void theLiturgicalCalendarPageNeedsTheInternetAndShowsLoadErrors() {
        HomeScrollingActivity home = Walk.home();
        // Before any network capability is added, the page is expected to toast about the
        // connection and load no URL at all.
        LiturgicalActivity offline = Walk.click(home, R.id.nav_calendar);
        assertEquals("No internet connection available. Please enable data or Wi-Fi connectivity.", ShadowToast.getTextOfLatestToast());
        assertNull(web(offline, R.id.webView).getLastLoadedUrl());

        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Gives the active network the INTERNET capability, so a calendar page opened afterwards
        // sees a connection.
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), internet);
        LiturgicalActivity online = Walk.click(home, R.id.nav_calendar);
        WebView webView = online.findViewById(R.id.webView);
        // The path holds the current year as Year.toString prints it, so the expected URL changes
        // with the clock.
        assertEquals("https://gcatholic.org/calendar/" + Year.now() + "/CA-en.htm", shadowOf(webView).getLastLoadedUrl());

        // Calls the four-argument onReceivedError with code -2; the page is expected to toast the
        // description and load an error page, through loadData, that contains it.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", "https://gcatholic.org/");
        Walk.idle();
        assertEquals("Error loading page: net::ERR_NAME_NOT_RESOLVED", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(webView).getLastLoadData().data.contains("net::ERR_NAME_NOT_RESOLVED"));
        // Back through the dispatcher, not onBackPressed, is expected to finish the calendar page.
        online.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(online.isFinishing());
    }
}
