/*
 * Shows the privacy policy in a WebView and loads an Audience Network interstitial when the screen
 * opens. onCreate configures the WebView, runs an ActionRunnable built with this activity and 1,
 * and sets up the over-scroll and action bar. It then initialises the ad SDK and starts the ad
 * load. The anonymous listener shows the interstitial as soon as the load succeeds, and only logs
 * the other events. Back presses close the screen directly, and onDestroy frees the WebView first
 * and the ad second.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Objects;

import app.tasks.ActionRunnable;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class Terms extends AppCompatActivity {

    public WebView webView;
    /**
     * One log tag serves every event of the interstitial listener.
     */
    public final String TAG = "Terms";
    /**
     * The field is assigned before the listener is created, so onAdLoaded can use it to show the
     * ad that just loaded.
     */
    public InterstitialAd interstitialAd;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        // Initialize the WebView
        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");

        // Set WebView background to transparent
        webView.setBackgroundResource(0);  // Transparent background
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Ensure the WebView doesn't hold focus or trigger unwanted UI behavior
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // Load the content using ActionRunnable
        runOnUiThread(new ActionRunnable(this ,1));
        // This cast requires the scrollView id in activity_terms to be a ScrollView, otherwise a
        // ClassCastException is thrown here.
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scrollView));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Privacy Policy");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

        // The SDK is initialised before the InterstitialAd is constructed, and the load request is
        // made only after both steps.
        AudienceNetworkAds.initialize(this);
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Set up the listener for the interstitial ad
        InterstitialAdListener listener = new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // The ad is shown as soon as it loads, so it can appear over the policy text
                // without any user action.
                interstitialAd.show(); // Show the ad
            }

            // A failed load is only logged, and the policy page stays usable without the ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                Log.d(TAG, "Interstitial ad impression logged!");
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }


        };

        // Load the ad
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(listener)
                .build());
    }

    @Override
    public final void onBackPressed() {
        // Back does not consult the WebView history here. It always leaves the activity.
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        // The ad is destroyed after the WebView, in the same onDestroy, so the activity releases
        // neither resource later.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // saveState stores the WebView's back/forward list in the same bundle the activity state
        // uses. restoreState reads that list back.
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
