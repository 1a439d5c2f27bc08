/*
 * Shows the night prayers through the same steps as MorningActivity. onCreate makes the WebView
 * transparent and unfocusable, enables JavaScript and disables zoom. It then runs a NightPageTask
 * built with 1 and this activity, in that argument order. Back presses walk the WebView history
 * before they leave the screen. The history is saved into the activity's state bundle and restored
 * from it, and the WebView is emptied and destroyed when the activity goes away.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import night.NightPageTask;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class NightActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_night);

        // Initialize the WebView
        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");

        webView.setBackgroundResource(0);  // Sets background as transparent
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Disable zoom controls
        webView.getSettings().setBuiltInZoomControls(false);

        // Focus handling
        webView.requestFocus();
        webView.clearFocus();

        webView.setFocusable(false);
        webView.setSelected(false);
        // callOnClick runs any click listener attached to the WebView. This method attaches none,
        // so if none exists the call returns false and does nothing.
        webView.callOnClick();

        // This already runs on the UI thread, so the task runs immediately. It therefore sees the
        // fully configured WebView.
        runOnUiThread(new NightPageTask(1, this));
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scrollView));
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Night Prayers");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Loading about:blank replaces the current page before the cache, including disk files
            // because of true, and the history are cleared. destroy must come last because the
            // WebView cannot be used after it.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        webView.restoreState(bundle);
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        webView.saveState(bundle);
    }
}
