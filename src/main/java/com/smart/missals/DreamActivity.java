package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Shows a local page and reuses the order-of-mass layout, so that layout must contain
 * R.id.webview. Back goes through the WebView history first.
 */
public class DreamActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);

        //Initialize WebView
        webView = findViewById(R.id.webview);

        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        // Roboto =========================
         webSettings.setStandardFontFamily("Roboto");
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false);

        // Set WebView client to open links in the app
        webView.setWebViewClient(new WebViewClient());
        // Without a WebChromeClient, JavaScript alert dialogs from the page are not shown.
        webView.setWebChromeClient(new WebChromeClient());

        // Set the WebView to not take focus immediately
        webView.requestFocus();  // Request focus for the WebView
        webView.clearFocus();    // Clear focus if it's the current focus
        webView.setFocusable(false);  // Make WebView non-focusable
        webView.setSelected(false);

        // Manually simulate a click on the WebView (if required)
        webView.callOnClick();

        // Load the page on the UI thread
        runOnUiThread(() -> webView.loadUrl("file:///android_asset/dreams.html"));

        // Throws if the theme has no action bar. The later calls rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Dream Types");

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    @Override
    public final void onBackPressed() {
        // The activity only closes when the WebView has no history left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // The page is stopped and cleared before destroy. super.onDestroy runs last.
            webView.loadUrl("about:blank");
            webView.clearCache(true); // Clear cache
            webView.clearHistory(); // Clear history
            webView.destroy();
        }
        super.onDestroy();
    }



}
