/*
 * Shows the morning prayers in a WebView that sits inside an over-scrolling ScrollView, with an up
 * button on the action bar. onCreate configures the WebView first and then hands page loading to a
 * MorningPageTask built with this activity and 1. The remaining callbacks send back presses
 * through the WebView history, keep that history across recreation and tear the WebView down on
 * destroy. They all read the public webView field that onCreate sets.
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

import morning.MorningPageTask;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class MorningActivity extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is the same activity_night that NightActivity uses, so both activities rely
        // on its howToRead and scrollView ids.
        setContentView(R.layout.activity_night);
        webView = findViewById(R.id.howToRead);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.requestFocus();
        // Taken together, requestFocus, clearFocus and setFocusable(false) leave the WebView
        // unfocused and unable to take focus again.
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        // onCreate already runs on the UI thread, so runOnUiThread runs the task at once rather
        // than queueing it. The WebView settings above must therefore be in place before this
        // line.
        runOnUiThread(new MorningPageTask(this, 1));
        OverScrollDecoratorHelper.setUpOverScroll((ScrollView) findViewById(R.id.scrollView));

        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("Morning Prayers");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        // Back steps through the WebView's own page history first and lets the activity finish
        // only when that history is empty.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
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
