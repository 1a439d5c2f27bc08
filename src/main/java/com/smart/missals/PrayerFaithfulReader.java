/*
 * Opens one prayer page whose URL and chapter name arrive as the intent extras wholeBook and
 * chapter. The chapter becomes the title text, and the URL is loaded into a WebView that uses a
 * LinkOpeningWebViewClient. When the intent, the URL or the load is missing or fails, the title is
 * overwritten with a short error message instead. The toolbar is installed last, so its title is
 * set whichever branch ran. Back presses walk the WebView history, and onDestroy removes the
 * WebView's child views before destroying it.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

public class PrayerFaithfulReader extends AppCompatActivity {

    public WebView webView;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.prayersify);

        // Retrieve and validate Intent data
        if (getIntent() != null) {
            // wholeBook carries the URL to load, and chapter carries only the display title.
            // Either extra may be absent, in which case it comes back null.
            String contentUrl = getIntent().getStringExtra("wholeBook");
            String chapter = getIntent().getStringExtra("chapter");

            // Set up the title TextView
            TextView txtTitle = findViewById(R.id.txtTitle);
            if (txtTitle != null) {
                // A null or empty chapter both show "Unknown Chapter". For example, chapter ""
                // gives that text, and chapter "Advent" shows "Advent".
                txtTitle.setText(chapter != null && !chapter.isEmpty() ? chapter : "Unknown Chapter");
                // Selecting the TextView lets a marquee ellipsis scroll, if the layout sets one
                // for a long chapter name.
                txtTitle.setSelected(true);
            } else {
                Log.e("PrayerFaithfulReader", "TextView is null. Cannot set title.");
            }

            // Set up WebView
            webView = findViewById(R.id.howToRead);
            if (webView != null) {
                webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                WebSettings settings = webView.getSettings();
                settings.setJavaScriptEnabled(true);
                settings.setStandardFontFamily("Times New Roman");
                // The default font size of 10 applies when the page does not set its own sizes.
                settings.setDefaultFontSize(10);
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                settings.setBuiltInZoomControls(false); // Disable zoom controls
                webView.setBackgroundResource(0); // Transparent background
                webView.setWebViewClient(new LinkOpeningWebViewClient()); // Keeps links in this WebView
                webView.requestFocus();
            }

            // Load content if available
            if (contentUrl != null && !contentUrl.isEmpty()) {
                // Any exception during the load is logged together with the URL, and the title
                // then reads "Failed to load content" instead of the chapter.
                try {
                    webView.loadUrl(contentUrl);
                } catch (Exception e) {
                    // Handle invalid URLs or WebView errors
                    Log.e("PrayerFaithfulReader", "Failed to load URL: " + contentUrl, e);
                    // Show an error message on the TextView
                     TextView txtError = findViewById(R.id.txtTitle);
                     if (txtError != null) {
                         txtError.setText("Failed to load content");
                     }
                }
            } else {
                // An empty URL is treated like a missing one. The chapter title already written
                // above is replaced with "No content available".
                Log.w("PrayerFaithfulReader", "No content available.");
                // Show the message in the title
                 TextView txtError = findViewById(R.id.txtTitle);
                 if (txtError != null) {
                     txtError.setText("No content available");
                 }
            }
        } else {
            Log.e("PrayerFaithfulReader", "Intent is null, cannot retrieve data.");
            // Show the absence of data in the title
             TextView txtError = findViewById(R.id.txtTitle);
             if (txtError != null) {
                 txtError.setText("Error: No data received");
             }
        }

        // Set up the Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Toolbar setup runs after the content branch, so it happens even when loading failed.
        // setTitle then labels the action bar, separately from txtTitle.
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            this.setTitle("Prayer Of The Faithful");
        } else {
            Log.e("PrayerFaithfulReader", "Toolbar is null. Cannot set support action bar.");
        }
    }

    @Override
    public final void onBackPressed() {
        // The null check lets back still close the screen when the layout had no howToRead
        // WebView.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy. Unlike the other screens, no blank page is
            // loaded and no cache is cleared here.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }
}
