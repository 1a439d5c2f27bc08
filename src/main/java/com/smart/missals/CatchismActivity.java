/*
 * Shows a catechism page bundled in the app's assets inside a WebView, with an up arrow in the
 * action bar and bounce-style overscroll on the surrounding scroll view. Back presses step back
 * through the page's history before leaving the screen, and the WebView's state is saved and
 * restored with the activity. Pause and resume are passed on to the WebView. Destroy tears the
 * WebView down and drops the reference, which is why the pause and resume helpers check it for
 * null.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ScrollView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class CatchismActivity extends AppCompatActivity {

    public WebView webView;


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catchism);

        webView = findViewById(R.id.webview);

        // Fails fast with a clear message when the layout has no view with this id, instead of a
        // later null dereference.
        if( webView == null) {
            throw new NullPointerException("WebView is not found in the layout.");
        }


        // With a theme that has no action bar this is null, so the bar setup is skipped rather
        // than throwing.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("\uD83D\uDCDA Catechism");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav);
        }

        // WebSettings handling
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true); // Enable JavaScript if needed
        webSettings.setBuiltInZoomControls(true);

        webView.setWebViewClient(new WebViewClient()); // Open links within the WebView
        webView.loadUrl("file:///android_asset/cats.html");

        webView.requestFocus();

        // Throws ClassCastException if this id is not a ScrollView.
        ScrollView scrollView = findViewById(R.id.scrollView);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        webView.setWebViewClient(new LinkOpeningWebViewClient());

        // A WebView holds one client at a time, so this one, set last, replaces the two set above;
        // it shows a short toast for each load error it reports.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Toast.makeText(CatchismActivity.this, "Failed to load page", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public final void onBackPressed() {
        // Back walks the WebView's own history first; only when there is nothing left to go back
        // to does the activity close.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Save the WebView's state
        webView.saveState(outState);
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restore WebView's state
        webView.restoreState(savedInstanceState);
    }


    @Override
    public final void onPause() {
        super.onPause();
        pauseWebView();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumeWebView();
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Load about:blank to stop any ongoing loading/playback.
            webView.loadUrl("about:blank");

            // Clear WebView navigation history (back/forward list).
            webView.clearHistory();

            webView.removeAllViews();

            // Destroy the WebView.
            webView.destroy();

            // Set the WebView reference to null
            webView = null;
        }
        super.onDestroy();
    }


    private void pauseWebView() {
        // The reference is set to null in onDestroy, so this guard keeps a later pause from
        // touching a destroyed WebView.
        if (webView != null) {
            // Pause the WebView (stops video, audio, and other processes)
            webView.onPause();
        }
    }

    private void resumeWebView() {
        if (webView != null) {
            // Resume the WebView (restarts video, audio, and other processes)
            webView.onResume();
        }
    }




}
