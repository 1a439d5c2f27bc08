package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

/**
 * Shows a local asset page in a WebView that does not keep focus. The action bar must exist, since
 * requireNonNull throws otherwise.
 */
public class BenedictionActivity extends AppCompatActivity {

    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_mass);

        // Initialize WebView
        webView = findViewById(R.id.webview);

        // Scrollbars are drawn over the content, so they take no layout width.
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

        // WebView settings
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setStandardFontFamily("Roboto");

        // Resource id 0 removes any background drawable.
        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);

        // Set the WebView to not take focus immediately
        webView.requestFocus();  // Request focus for the WebView
        webView.clearFocus();    // Clear focus if it's the current focus
        webView.setFocusable(false);  // Make WebView non-focusable
        webView.setSelected(false);

        // Manually simulate a click on the WebView (if required)
        webView.callOnClick();

        // Load the page on the UI thread
        runOnUiThread(() -> webView.loadUrl("file:///android_asset/benediction.html"));

        // The two escapes form one surrogate pair, which shows as a single character before the
        // title.
        Objects.requireNonNull(getSupportActionBar()).setTitle("\uD83D\uDCDA  Benediction");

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
        if (webView != null) {
            // about:blank stops the current page first. destroy comes last, so the WebView is not
            // touched after it.
            webView.loadUrl("about:blank");
            webView.clearCache(true); // Clear cache
            webView.clearHistory(); // Clear history
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Runs after super, so the WebView's state goes into the same bundle.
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


}
