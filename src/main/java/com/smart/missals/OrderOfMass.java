/*
 * Shows the English Order of Mass in a WebView and also looks up a ProgressBar from the same
 * layout. onCreate fails fast if the WebView id is missing, configures the WebView and installs a
 * HideProgressWebViewClient that is given this activity. It then runs a ChapterLoadTask built with
 * 1 and this activity. Unlike the prayer screens, this activity forwards onResume and onPause to
 * the WebView. Back presses, state saving and teardown follow the same pattern as the other reader
 * screens.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.tasks.ChapterLoadTask;
import app.handlers.HideProgressWebViewClient;

public class OrderOfMass extends AppCompatActivity {
    public WebView webView;
    public ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);

        // Initialize WebView and ProgressBar
        webView = findViewById(R.id.webview);
        // progressBar is public and is not read again in this class, so code that holds the
        // activity can reach it.
        progressBar = findViewById(R.id.progress_bar);

        // Throwing here with a message replaces the bare NullPointerException that the first
        // settings call would raise when the layout lacks the webview id.
        if (webView == null) {
            throw new NullPointerException("WebView is not found in the layout.");
        }

        // Configure WebView settings
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");
        webView.setBackgroundResource(0); // Set background as transparent
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);

        // Set the custom WebViewClient
        webView.setWebViewClient(new HideProgressWebViewClient(this));

        // Focus handling
        webView.requestFocus();
        webView.clearFocus();

        // Once focus is cleared and the view is made unfocusable, the earlier requestFocus has no
        // lasting effect.
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick(); // Simulate a click event

        // Run the chapter task on the UI thread
        runOnUiThread(new ChapterLoadTask(1 , this));

        // Setup toolbar/actionbar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("📚 English Order Of Mass");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webView != null) {
            // WebView.onResume undoes the pause below. The two calls must stay paired so that page
            // processing restarts whenever the activity returns to the foreground.
            webView.onResume();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webView != null) {
            // WebView.onPause pauses extra processing for the page, such as its JavaScript, while
            // the activity is in the background.
            webView.onPause();
        }
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack(); // Navigate WebView back
        } else {
            super.onBackPressed(); // Exit activity
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Teardown runs in this order: blank page, then cache (disk included), then history,
            // then destroy. The super call comes only afterwards.
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // restoreState refills the WebView's back/forward list from the bundle written by
        // saveState. With it, back navigation still works after recreation.
        webView.restoreState(savedInstanceState);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }
}
