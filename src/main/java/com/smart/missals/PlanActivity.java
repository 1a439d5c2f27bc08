package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import handlers.PlanPageTask;

/**
 * Bible plan screen. It inflates activity_quiz and looks up R.id.webView, which is a different id
 * from the one the other WebView screens use.
 */
public class PlanActivity extends AppCompatActivity {

    public WebView webView;

    /**
     * Creates the PlanActivity, sets the content view, and configures the WebView.
     *
     * @param savedInstanceState The activity's previously saved state, if available.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before setContentView and any view lookup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        // Initialize the WebView
        webView = findViewById(R.id.webView);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setStandardFontFamily("Roboto");

        // Set WebView background to transparent
        webView.setBackgroundResource(0);  // Set background as transparent
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Disable zoom controls
        webView.getSettings().setBuiltInZoomControls(false);

        // Ensure WebView doesn't hold focus or trigger focus highlights
        webView.requestFocus();
        webView.clearFocus();
        webView.setFocusable(false);
        webView.setSelected(false);
        webView.callOnClick();

        // Load the content using PlanPageTask
        runOnUiThread(new PlanPageTask(0 ,this));

        // Set up the action bar
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        // Throws if the theme has no action bar, so the calls below can skip their own null
        // checks.
        Objects.requireNonNull(actionBar);
        actionBar.setTitle("📚  Bible Plan");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    /**
     * Handles back press with the default behaviour.
     */
    @Override
    public final void onBackPressed() {
        // Ignores WebView history. Back always leaves the activity, even after links were followed
        // inside the page.
        super.onBackPressed();
    }

    /**
     * Cleans up WebView when activity is destroyed to free up resources.
     */
    @Override
    public final void onDestroy() {
        // A blank page, then cache and history cleared, then destroy last. After destroy() the
        // WebView must not be touched.
        if (webView != null) {
            webView.loadUrl("about:blank");
            webView.clearCache(true);
            webView.clearHistory();
            webView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Saves the WebView state.
     *
     * @param outState The bundle in which to save the state.
     */
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView's back/forward list goes into the same bundle as the activity state.
        webView.saveState(outState);
    }

    /**
     * Restores the WebView state when the activity is recreated.
     *
     * @param savedInstanceState The bundle containing the saved state.
     */
    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Runs after onCreate, so webView is already set.
        webView.restoreState(savedInstanceState);
    }
}
