/*
 * Shows the Glorious Mysteries screen in a WebView. onCreate sets up the WebView, then hands the
 * page work to PlanPageTask with the code 5 and this activity, run on the UI thread. The WebView's
 * state goes into the instance Bundle and comes back out of it across recreation, and onDestroy
 * tears the WebView down.
 */
package com.smart.missals.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import handlers.PlanPageTask;

public class RosaryCountActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Must be assigned before PlanPageTask runs and before the save and restore callbacks use
        // it.
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        // Resource id 0 removes any background drawable from the WebView.
        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // PlanPageTask gets this activity, so it can reach the webView field set up above.
        runOnUiThread(new PlanPageTask(5, RosaryCountActivity.this));

        // requireNonNull makes a theme without an action bar fail at once with a
        // NullPointerException instead of failing later.
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Glorious Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        if (webView != null)
        {
            // The blank page replaces the current content before the cache and history are cleared
            // and the view is destroyed. The view is unusable after destroy, so this order
            // matters.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the WebView's back and forward list in outState, and onRestoreInstanceState below
        // hands it back.
        webView.saveState(outState);
    }
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
