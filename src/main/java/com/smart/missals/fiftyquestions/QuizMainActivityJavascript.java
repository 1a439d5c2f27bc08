/*
 * Shows the quiz in a WebView. onCreate sets up the view with JavaScript enabled, runs a
 * DelayedUiRunnable, then titles the action bar and adds an up button. The WebView's state goes
 * into the activity's bundle on save and comes back on restore. On destroy the view is blanked,
 * cleared and destroyed before the activity's own teardown.
 */
package com.smart.missals.fiftyquestions;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

import app.bible.handlers.DelayedUiRunnable;

public class QuizMainActivityJavascript extends AppCompatActivity {
    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSetting = webView.getSettings();
        // Loading JavaScript on a webpage.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Disable zoom controls and focus on the web view.
        webView.getSettings().setBuiltInZoomControls(false);
        // Taking focus, then dropping it and turning off focusability, leaves the view unfocused
        // and unable to gain focus again.
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // onCreate runs on the UI thread, so runOnUiThread runs this runnable at once, before the
        // action bar setup below.
        runOnUiThread(new DelayedUiRunnable(this,2));


        // requireNonNull throws if the theme provides no support action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle("\uD83D\uDCDA  Bible Quiz");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();}

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true); // clear les cache
            webView.clearHistory(); // clear les histoires
            webView.destroy(); // destroy webview

        }

        super.onDestroy();
    }

    // save & restore the web view
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is assigned in onCreate, so it is set by the time state is saved.
        webView.saveState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);
    }
}
