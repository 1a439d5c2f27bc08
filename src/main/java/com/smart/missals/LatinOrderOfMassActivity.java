/*
 * Shows the Latin Order of Mass in a WebView with JavaScript enabled. The page content is handed
 * to a ScreenUpdateTask, and the WebView's state is saved and restored when the activity is
 * recreated. It is cleared and destroyed on exit, and the action bar shows a title and a custom up
 * indicator.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import app.tasks.ScreenUpdateTask;

import java.util.Objects;

public class LatinOrderOfMassActivity extends AppCompatActivity {
    /**
     * Set in onCreate; onSaveInstanceState and onRestoreInstanceState use it without a null check.
     */
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);


        this.webView = findViewById(R.id.webview);
        this.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        final WebSettings webSettings = this.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        this.webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setBuiltInZoomControls(false);
        // Focus is requested and then cleared, and the view is made non-focusable, so the WebView
        // does not hold input focus when the screen opens.
        this.webView.requestFocus();
        this.webView.clearFocus();
        this.webView.setFocusable(false);
        this.webView.setSelected(false);
        this.webView.callOnClick();
        // onCreate already runs on the UI thread, so runOnUiThread runs the task at once instead
        // of queueing it.
        runOnUiThread(new ScreenUpdateTask(3, this));

        final ActionBar ab = getSupportActionBar();
        // Throws if the theme provides no action bar, so this screen needs a theme that has one.
        Objects.requireNonNull(ab);

        ab.setTitle("\uD83D\uDCDA  Latin Order Of Mass");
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
        // Loading a blank page and clearing the cache (the true flag includes disk files) and
        // history come before destroy(), because the WebView cannot be used after it is destroyed.
        if (this.webView != null) {
            this.webView.loadUrl("about:blank");
            this.webView.clearCache(true);
            this.webView.clearHistory();
            this.webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's back/forward list goes into the same bundle, so a recreated activity can
        // restore it in onRestoreInstanceState.
        this.webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        this.webView.restoreState(savedInstanceState);
    }

}
