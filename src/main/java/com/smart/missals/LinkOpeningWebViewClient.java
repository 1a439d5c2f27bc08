package com.smart.missals;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LinkOpeningWebViewClient extends WebViewClient {

    // Opens every link inside the same WebView
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true after loading the link here keeps every link in this WebView.
        view.loadUrl(url);
        return true;
    }
}
