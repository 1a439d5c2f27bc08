/*
 * Shows the Luminous Mysteries text in a WebView: onCreate enables JavaScript, turns off zoom
 * controls and runs a DelayedUiRunnable, given this activity and 3. The WebView's state is saved
 * into and restored from the activity bundle across recreation, and onDestroy blanks, clears and
 * destroys it first.
 */
package com.smart.missals.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import app.bible.handlers.DelayedUiRunnable;

public class LuminousActivityText extends AppCompatActivity {

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");
        // Resource id 0 removes the view's background drawable.
        webView.setBackgroundResource(0);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();
        // onCreate already runs on the UI thread, so runOnUiThread runs the runnable at once,
        // before the action-bar set-up below.
        runOnUiThread(new DelayedUiRunnable(this, 3));

        Objects.requireNonNull(getSupportActionBar()).setTitle("\ud83d\udcda  \ud83d\udcda Luminous Mysteries");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when a saved bundle exists, so the page history saved by
        // onSaveInstanceState is restored.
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
            // A blank page stops the current one before cache and history are cleared and the view
            // destroyed, all ahead of super.onDestroy.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }
}
