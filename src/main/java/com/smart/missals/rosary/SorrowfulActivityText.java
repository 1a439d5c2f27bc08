/*
 * Shows the sorrowful mysteries text in a WebView. onCreate sets up the view (JavaScript on,
 * Roboto font, no background, no zoom controls, focus cleared), runs a MorningPageTask with the
 * value 5, and then sets the title and up navigation. The WebView's state goes into and comes back
 * from the instance Bundle, and onDestroy tears the view down before the activity is destroyed.
 */
package com.smart.missals.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import morning.MorningPageTask;

public class SorrowfulActivityText extends AppCompatActivity {

    public WebView webView;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY); // Show scroll bar inside overlay

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript if required

        // Set font family
        webSettings.setStandardFontFamily("Roboto");
        // Resource id 0 removes the background drawable.
        webView.setBackgroundResource(0);
        // Enable JavaScript support to handle window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.getSettings().setBuiltInZoomControls(false);

        // Reset focus on the WebView
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // onCreate already runs on the UI thread, so runOnUiThread executes the task at once
        // instead of queueing it.
        runOnUiThread(new MorningPageTask(this, 5));
        setTitle("📚 Sorrowful Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Sorrowful Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The WebView is found in onCreate, which runs before this, so restoring its saved history
        // here is possible.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Loads an empty page before the cache and history are cleared. After destroy, the
            // WebView must not be used again.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
}
