package app.handlers;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smart.missals.OrderOfMass;

public final class HideProgressWebViewClient extends WebViewClient {

    public final OrderOfMass mass;

    public HideProgressWebViewClient(final OrderOfMass mass) {
        this.mass = mass;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // GONE rather than INVISIBLE, so the bar also gives up its layout space.
        this.mass.progressBar.setVisibility(View.GONE);
    }
}
