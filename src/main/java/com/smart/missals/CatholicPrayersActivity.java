package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

public class CatholicPrayersActivity extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_catholic_prayers);

        webView = findViewById(R.id.webView);

        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // Lets media on the page start without a tap.
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.requestFocus();  // Request focus for the WebView
        webView.clearFocus();    // Clear focus if it's the current focus
        webView.setFocusable(false);  // Make WebView non-focusable
        webView.setSelected(false);

        // Manually simulate a click on the WebView (if required)
        webView.callOnClick();

        // Restore the title
        setTitle("\uD83D\uDCDA Common Prayers");

        // Load your local HTML file from assets
        webView.loadUrl("file:///android_asset/index.html");

        // getSupportActionBar returns null when the theme has no action bar, hence the check.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
