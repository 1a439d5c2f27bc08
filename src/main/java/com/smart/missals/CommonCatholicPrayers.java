package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.handlers.ActivityActionCallback;

/**
 * Shows a local prayers page. A back press can show a stored interstitial instead, at most once
 * every 30 seconds.
 */
public class CommonCatholicPrayers extends AppCompatActivity {

    public WebView webView;

    public static final int DEFAULT_VALUE = 0;
    public InterstitialAd interstitialAd;
    /**
     * Starting at 0 lets the first back press pass the 30-second check, since the current time is
     * far above 30000.
     */
    public long lastAdShownTime = 0;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_catholic_prayers);

        MobileAds.initialize(this, new ActivityActionCallback(this, DEFAULT_VALUE));

        webView = findViewById(R.id.webView);

        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setMediaPlaybackRequiresUserGesture(false);
        webView.requestFocus();  // Request focus for the WebView
        webView.clearFocus();    // Clear focus if it's the current focus
        webView.setFocusable(false);  // Make WebView non-focusable
        webView.setSelected(false);

        // Manually simulate a click on the WebView (if required)
        webView.callOnClick();

        // Restore the title
        setTitle("Healing Prayers");

        // Load your local HTML file from assets
        webView.loadUrl("file:///android_asset/index1.html");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }
    }

    /**
     * The unit id comes from string resources. On failure the field is cleared, so back presses
     * fall through to normal navigation.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        InterstitialAd.load(
                this,
                adUnitId,
                new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitialAd = null; // Handle load failure
                        Toast.makeText(CommonCatholicPrayers.this, "Ad Failed to Load: " + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;

                        // Set up the fullscreen content callback
                        interstitialAd.setFullScreenContentCallback(new CommonCatholicPrayersAdCallback(CommonCatholicPrayers.this));
                    }
                }
        );
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // 30000 ms is 30 seconds. Example: shown at 100000 and pressed at 125000 gives 25000,
        // which is under 30000, so the press navigates back. When the ad shows, the press is
        // consumed and the activity stays.
        if (interstitialAd != null && (currentTime - lastAdShownTime) >= 30000) {
            // Show interstitial ad if 30 seconds have passed since the last ad
            interstitialAd.show(CommonCatholicPrayers.this);
            lastAdShownTime = currentTime;
        } else {
            // Default behavior for back button
            super.onBackPressed();
        }
    }

    /**
     * Called when the interstitial shown by a back press is dismissed: the ad is used up, and the
     * back press it took goes on to close the screen.
     */
    public final void proceedAfterAd() {
        interstitialAd = null;
        finish();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true); // Clear cache
            webView.clearHistory(); // Clear history
            webView.destroy();
        }
        // Cleared after the WebView is destroyed, so nothing uses the old object later.
        interstitialAd = null; // Clean up ad reference
        super.onDestroy();
    }








}
