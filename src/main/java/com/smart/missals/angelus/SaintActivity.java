/*
 * Activity that shows a bundled HTML page in a WebView with JavaScript enabled. Loading is handed
 * to ActivityRunnable, which gets the page URL and kind 0 and is posted to the UI thread.
 * PageClient posts ErrorPageRunnable when the WebView reports a load error.
 */
package com.smart.missals.angelus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import galnonia.ActivityRunnable;
import galnonia.ErrorPageRunnable;

/**
 * Saint of the day, shown in a WebView. A page that fails to load is replaced by an error page.
 */
public class SaintActivity extends AppCompatActivity {

    public static final String PAGE_URL = "file:///android_asset/saint.html";
    public WebView webView;

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This reuses the activity_quiz layout, which must contain a WebView with the id webView.
        setContentView(R.layout.activity_quiz);
        setTitle("Saint Of The Day");

        webView = findViewById(R.id.webView);
        // Scripts are allowed for the asset page. The SuppressLint on onCreate silences the lint
        // warning this call raises.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageClient(this));

        // runOnUiThread runs the task at once when called from the UI thread, and onCreate is
        // already on that thread.
        runOnUiThread(new ActivityRunnable(this, PAGE_URL, 0));
    }

    /**
     * Keeps links in this WebView and shows the error page when the main page fails.
     */
    public static final class PageClient extends WebViewClient {
        public final SaintActivity activity;

        public PageClient(SaintActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            activity.runOnUiThread(new ErrorPageRunnable(this, failingUrl, view));
        }
    }
}
