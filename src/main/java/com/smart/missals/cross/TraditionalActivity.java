/*
 * Shows a page titled Traditional Method in a WebView, with an interstitial ad in front of the
 * back button. MobileAds.initialize gets an ActivityTask2 holding this activity. When the SDK is
 * ready, onInitComplete calls loadInterstitialAd. That call either stores a loaded ad and attaches
 * a TraditionalAdCallback, or clears the field and toasts the error. The WebView is set up, then
 * AudioAndPageTask runs, then the action bar is configured. The WebView's history is saved and
 * restored with the activity state, and onDestroy tears it down.
 */
package com.smart.missals.cross;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import app.cross.AudioAndPageTask;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import app.cross.ActivityTask2;

import java.util.Objects;

public class TraditionalActivity extends AppCompatActivity {


    // Called by the Mobile Ads init listener once the SDK is ready.
    public void onInitComplete() {
        loadInterstitialAd();
    }

    public InterstitialAd interstitialAd;
    public long lastAdShownTime = 0;
    public void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError ad) {
                        interstitialAd = null;
                        // Shows the SDK's failure message to the user. The field was cleared just
                        // before, so onBackPressed falls through to a normal back.
                        Toast.makeText(TraditionalActivity.this, "Ad Failed to Load: " + ad.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;

                        ad.setFullScreenContentCallback(new TraditionalAdCallback(TraditionalActivity.this));
                    }
                });
    }

    public WebView webView;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traditional);

        MobileAds.initialize(this, new ActivityTask2(this, 0));


        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        // These calls turn off zoom controls and leave the WebView unfocused and not focusable.
        // callOnClick only runs a click listener if one is attached.
        settings.setJavaScriptCanOpenWindowsAutomatically(true); settings.setBuiltInZoomControls(false); webView.requestFocus();webView.clearFocus(); webView.setFocusable(false); webView.setSelected(false); webView.callOnClick();

        // page setup task, run on the UI thread
        runOnUiThread(new AudioAndPageTask(4, this));

        // requireNonNull fails fast if the theme supplies no action bar. The later unguarded
        // getSupportActionBar calls depend on it.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Traditional Method");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

    }
    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: with an ad shown at 200000 ms, presses before 230000 perform the normal back.
        // The first press at or after 230000 shows an ad again, if one has loaded.
        if (interstitialAd != null && (currentTime - lastAdShownTime >= 30000)) {
            interstitialAd.show(this);
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle state) {
        super.onSaveInstanceState(state);
        // WebView history goes into the activity's own bundle, and onRestoreInstanceState reads it
        // back from there.
        webView.saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);

        webView.restoreState(state);
    }


    @Override
    public void onDestroy() {

        // Blanks the page and clears the cache, including disk files, and the history before
        // destroy. After destroy the WebView must not be touched.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        interstitialAd = null;
        super.onDestroy();
    }


}
