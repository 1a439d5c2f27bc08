/*
 * Hosts a WebView that is set up for JavaScript and local file access, then hands the activity to
 * ChapterLoadTask with code 4 to fill it. The action bar gets a fixed title and an up indicator.
 * Across recreation the WebView's state is saved to and restored from the instance Bundle, and on
 * destruction the page is blanked, its cache and history are cleared and the view is destroyed.
 */
package com.smart.missals.readings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import app.tasks.ChapterLoadTask;

public class ReadingJavaScript extends AppCompatActivity {

    /**
     * Assigned in onCreate before ChapterLoadTask runs; the save, restore and destroy methods
     * below use it.
     */
    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebViewClient(new WebViewClient());
        // With no cache, each load fetches its content again instead of reusing a stored copy.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();
        // onCreate is already on the UI thread, so the task runs right away, after all the
        // settings above are in place.
        runOnUiThread(new ChapterLoadTask(4, ReadingJavaScript.this));

        // requireNonNull throws at once if the theme supplies no action bar, instead of failing
        // later on a null.
        Objects.requireNonNull(getSupportActionBar()).setTitle("\uD83D\uDCDA Daily Reading");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        // Set WebViewClient to handle navigation in the same WebView
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Loading a blank page first stops the current content before the cache, history and
            // the view itself are released.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Puts back the WebView state that onSaveInstanceState stored, into the view created in
        // onCreate.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

}
