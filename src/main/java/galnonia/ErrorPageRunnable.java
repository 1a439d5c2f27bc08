/*
 * Reports a failed page load for a SaintActivity web client. It shows a short toast naming the
 * failing URL, then replaces the web view content with a small HTML error page that repeats the
 * URL.
 */
package galnonia;

import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.smart.missals.angelus.SaintActivity;

public final class ErrorPageRunnable implements Runnable {
    public final SaintActivity.PageClient client;
    public final String failingUrl;
    public final WebView webView;

    public ErrorPageRunnable(SaintActivity.PageClient client, String failingUrl, WebView webView) {
        this.client = client;
        this.failingUrl = failingUrl;
        this.webView = webView;
    }

    @Override
    public final void run() {
        String message = "Error loading page: " + failingUrl;
        if (message != null && !message.isEmpty()) {
            Toast.makeText(client.activity, message, Toast.LENGTH_SHORT).show();
        }
        // The failing URL is escaped before it goes into the error page markup
        String errorMessage = TextUtils.htmlEncode(String.valueOf(failingUrl));
        // The markup is loaded as UTF-8 text/html data rather than from a URL, so the failed page
        // is replaced in place.
        webView.loadData("<html><body><h2>Error loading page</h2><p>" + errorMessage + "</p></body></html>", "text/html", "UTF-8");
    }
}
