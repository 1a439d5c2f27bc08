/*
 * Runnable that reports a page load failure for LiturgicalActivity's WebView client: it shows a
 * short toast with the message and replaces the WebView's content with a small HTML error page
 * carrying the same text.
 */
package app.handlers;

import android.webkit.WebView;
import android.widget.Toast;

import com.smart.missals.LiturgicalActivity;

public final class PageLoadErrorRunnable implements Runnable {

    public final LiturgicalActivity.LiturgicalWebViewClient owner;
    public final String message;
    public final WebView webView;

    public PageLoadErrorRunnable(final LiturgicalActivity.LiturgicalWebViewClient client, final String message, final WebView webView) {
        this.owner = client;
        this.message = message;
        this.webView = webView;
    }

    @Override
    public final void run() {
        LiturgicalActivity liturgicalActivity = this.owner.activity;
        String toastText = "Error loading page: " + message;
        if(toastText != null && !toastText.isEmpty()) {
            Toast.makeText(liturgicalActivity, toastText, Toast.LENGTH_SHORT).show();
        }
        // loadData with text/html and UTF-8 replaces whatever page was showing.
        webView.loadData("<html><body><h2>Error loading page</h2><p>" + message + "</p></body></html>", "text/html", "UTF-8");
    }
}
