/*
 * Displays a page in a WebView under an up-enabled action bar, with an interstitial ad in front of
 * the back button. The init listener built in onCreate calls onInitComplete. loadInterstitialAd
 * then stores a loaded ad and attaches a MarianAdCallback that reloads after each dismissal. The
 * WebView is configured before PlanPageTask runs, keeps its history across state saves, and is
 * torn down in onDestroy.
 */
package com.smart.missals.cross;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import java.util.Objects;

import app.cross.ActivityCallback;
import handlers.PlanPageTask;

public class MarianMainActivity extends AppCompatActivity  {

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
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new MarianAdCallback(MarianMainActivity.this));
                    }
                });
    }

    public WebView webView;
    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traditional);

        MobileAds.initialize(this, new ActivityCallback(this, 1));

        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        webView.requestFocus();webView.clearFocus(); webView.setFocusable(false); webView.setSelected(false);
        webView.callOnClick();

        // onCreate already runs on the UI thread, so runOnUiThread executes the task right away,
        // before the action bar setup below.
        runOnUiThread(new PlanPageTask( 2, MarianMainActivity.this));

        // requireNonNull throws at once if the theme gives no action bar. The unguarded calls that
        // follow rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Josemaria Escrivia");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: after an ad shown at 50000 ms, a back press at 70000 goes back normally. A
        // press at 80000 shows the loaded ad instead of leaving.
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
        // Stores the WebView's back/forward history in the same bundle as the activity state, so
        // onRestoreInstanceState can rebuild it.
        webView.saveState(state);
    }

    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        webView.restoreState(state);
    }


    @Override
    public void onDestroy() {
        // The page is blanked and the cache and history are cleared before destroy, because a
        // destroyed WebView must not be used again.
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
