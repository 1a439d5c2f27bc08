package com.smart.missals.rosary;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.cross.AudioAndPageTask;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.Objects;

public class JoyfulActivityText extends AppCompatActivity{

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        webView = findViewById(R.id.webView);

        // Overlay scroll bars are drawn inside the content area, so they take no extra padding.
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings webSettings = webView.getSettings();

        // Enable JavaScript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Roboto");  // Set font family
        webView.setBackgroundResource(0);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);


        // Disable cursor and text selection
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        runOnUiThread(new AudioAndPageTask(5,this));

        Objects.requireNonNull(getSupportActionBar()).setTitle("📚 Joyful Mysteries");

        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    // Override the onBackPressed() method to handle the back press
    @Override
    public final void onBackPressed() {
        super.onBackPressed();  // Call superclass to handle the default behavior
    }

    @Override
    public final void onDestroy()
    {
        // The page is cleared and destroyed before super.onDestroy. After destroy() this WebView
        // must not be used again.
        if (webView != null)
        {
            // Properly release WebView resources, avoiding internal leaks
            webView.loadUrl("about:blank"); // Clear content
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy(); // Must be called to fully release
        }
        super.onDestroy();
    }


    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is assigned in onCreate, so it is present here. saveState writes its history
        // into the same Bundle that restoreState reads in onRestoreInstanceState.
        webView.saveState(outState);  // Save WebView state
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        webView.restoreState(savedInstanceState);  // Restore WebView state
    }



}
