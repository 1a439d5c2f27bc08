/*
 * Hosts a WebView screen for litany prayers. onCreate inflates the layout, configures the WebView
 * with JavaScript on, the Roboto font and no zoom controls, then posts a CompletionAndPageTask
 * with code 8 to the UI thread; that task receives this activity and so can reach the public
 * webView field. The WebView's state goes into and comes back from the instance-state bundle, and
 * onDestroy blanks, clears and destroys the view.
 */
package com.smart.missals.litany;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import app.handlers.CompletionAndPageTask;

public class LitanyMainActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();
        // Page content is set up on the UI thread
        runOnUiThread(new CompletionAndPageTask(8, this));
        // requireNonNull throws NullPointerException if the theme provides no action bar, and the
        // later calls rely on that same check having passed.
        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Litany Prayers");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        // findViewById returns null if the layout lacks the id, so teardown is skipped rather than
        // failing.
        if (webView != null) {
            // The blank page replaces the loaded content before the cache and history are cleared
            // and the view is destroyed; super.onDestroy runs only after that.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Reads back what saveState wrote into the same bundle in onSaveInstanceState.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
