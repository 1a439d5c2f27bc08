/*
 * Shows the current year's liturgical calendar web page in a WebView, but only when the active
 * network reports internet capability; otherwise it shows a toast and stops setup. An interstitial
 * ad is requested at creation. When it has loaded, the first back press shows it and the activity
 * finishes after the ad closes. Without an ad, back moves through the WebView history and finishes
 * on the first page. The WebView follows the activity's pause, resume and destroy.
 */
package com.smart.missals;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import launcher.ActivityUiTask;

import java.util.Calendar;
import java.util.Optional;

import app.handlers.PageLoadErrorRunnable;

public class LiturgicalActivity extends ComponentActivity {

    public WebView webView;
    /**
     * Null until a load succeeds, and set back to null on a failed load or once the ad has been
     * shown; back-press handling branches on this value.
     */
    public InterstitialAd interstitialAd;

    /**
     * The load is asynchronous: the callbacks below only store or clear the field, so a back press
     * before the ad arrives takes the WebView path.
     */
    public final void loadInterstitialAd() {
        final AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public final void onAdLoaded(final InterstitialAd ad) {
                        LiturgicalActivity.this.interstitialAd = ad;
                    }

                    @Override
                    public final void onAdFailedToLoad(final LoadAdError loadAdError) {
                        LiturgicalActivity.this.interstitialAd = null;
                    }
                });
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liturgical);

        this.webView = findViewById(R.id.webView);
        // Focus is requested and then cleared, and the view is made non-focusable, so the page
        // does not hold input focus when it opens.
        this.webView.requestFocus();
        this.webView.clearFocus();
        this.webView.setFocusable(false);
        this.webView.setSelected(false);
        this.webView.callOnClick();

        final WebSettings webSettings = this.webView.getSettings();
        // DOM storage is enabled together with JavaScript. Zoom works by pinch gestures only,
        // because the on-screen zoom buttons are hidden.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new LiturgicalWebViewClient());

        // Requested before the connectivity check, so an ad can load even when the page itself is
        // skipped.
        loadInterstitialAd();

        final ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline is the result when there is no connectivity service, or when no capabilities
        // come back for the active network: the Optional is then empty and orElse gives false.
        final boolean isDataAvailable = connectivityManager != null &&
                Optional.ofNullable(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork()))
                        .map(networkCapabilities -> networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET))
                        .orElse(false);

        // The early return also skips registering the back callback below, so when offline the
        // default back behavior simply closes the activity.
        if (!isDataAvailable) {
            Toast.makeText(this, "No internet connection available. Please enable data or Wi-Fi connectivity.", Toast.LENGTH_SHORT).show();
            return;
        } else {
            // The address is built from the current calendar year in Calendar.YEAR, so each year
            // opens that year's calendar page.
            runOnUiThread(new ActivityUiTask(this, "https://gcatholic.org/calendar/" + Calendar.getInstance().get(Calendar.YEAR) + "/CA-en.htm", 1));
        }

        // Registered with this activity as lifecycle owner, so the callback is active only while
        // the activity is started.
        getOnBackPressedDispatcher().addCallback(this, new LiturgicalOnBackPressedCallback());

    }

    @Override
    public final void onDestroy() {
        if (this.webView != null) {
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.webView != null) {
            this.webView.onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.webView != null) {
            this.webView.onResume();
        }
    }

    /**
     * Created enabled (true), so it takes every back press from the moment it is registered.
     */
    private final class LiturgicalOnBackPressedCallback extends OnBackPressedCallback {
        LiturgicalOnBackPressedCallback() {
            super(true);
        }

        @Override
        public final void handleOnBackPressed() {
            // A loaded ad replaces history navigation: once it is shown, the activity finishes
            // after the ad closes or fails, without going back through earlier pages.
            if (interstitialAd != null) {
                interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public final void onAdShowedFullScreenContent() {
                        // Cleared once the ad is shown, because an interstitial can be shown only
                        // once.
                        interstitialAd = null; // Clear the ad
                    }

                    @Override
                    public final void onAdFailedToShowFullScreenContent(final AdError adError) {
                        finish();
                    }

                    @Override
                    public final void onAdDismissedFullScreenContent() {
                        // A new ad is requested before finish(), even though this activity is
                        // closing.
                        loadInterstitialAd();
                        finish();
                    }
                });
                interstitialAd.show(LiturgicalActivity.this);
            } else {
                // With no ad ready, each back press goes one page back, and the activity closes
                // only when there is no history left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish(); // End the activity when back is pressed on the first page
                }
            }
        }
    }

    public final class LiturgicalWebViewClient extends WebViewClient {
        /**
         * Points to the enclosing activity instance that created this client.
         */
        public final LiturgicalActivity activity = LiturgicalActivity.this;

        @Override
        public final void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public final void onPageFinished(final WebView view, final String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description, final String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // This four-argument overload is the older WebViewClient error callback. Newer
            // platform levels forward only main-frame errors to it through the default
            // request-based overload, and the error handling is posted to the UI thread.
            LiturgicalActivity.this.runOnUiThread(new PageLoadErrorRunnable(this, description, view));
        }
    }


}
