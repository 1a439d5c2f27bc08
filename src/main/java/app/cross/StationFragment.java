package app.cross;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.smart.missals.R;

public class StationFragment extends Fragment {
    public String url;
    public String heading;
    public int imageResId;

    public StationFragment() {
        // Required empty public constructor
    }

    /**
     * Argument order differs from storage: param2 is the image id and param3 the heading, so
     * ARG_PARAM2 holds the heading and ARG_PARAM3 the image id.
     */
    public static StationFragment newInstance(String param1, int param2, String param3) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param3);
        args.putInt(ARG_PARAM3, param2);

        fragment.S(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @Override
    public final void t(Bundle savedInstanceState) {
        // Reads back the three values newInstance stored; if s is null, url and heading stay null
        // and imageResId stays 0.
        super.t(savedInstanceState);
        if (s != null) {
            url = s.getString(ARG_PARAM1);
            heading = s.getString(ARG_PARAM2);
            imageResId = s.getInt(ARG_PARAM3);
        }
    }

    @Override
    public final View u(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_stations_instance, container,
                false);
        ImageView imageview = (ImageView) view.findViewById(R.id.images);
        Context context = g();
        // Image loading needs an attached context, so an unattached fragment fails here before any
        // view work.
        if (context == null) {
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        }
        k3.m_2 retriever = Glide.b(context).r;
        if (g() == null) {
            throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
        }
        RequestManager requestManager;
        // Off the main thread the image is loaded with the application context
        if (Looper.myLooper() != Looper.getMainLooper()) {
            requestManager = retriever.b(g().getApplicationContext());
        } else {
            if (e() != null) {
                k3.h_2 activityTracker = retriever.r;
                e();
                activityTracker.e();
            }
            g0_2 childManager = f();
            Context fragmentContext = g();
            // visible is true only when the fragment view exists, is attached to a window, and has
            // visibility 0, which is View.VISIBLE.
            boolean visible = false;
            if (m() && !n()) {
                View fragmentView = S;
                if (fragmentView != null && fragmentView.getWindowToken() != null && S.getVisibility() == 0) {
                    visible = true;
                }
            }
            requestManager = retriever.f(fragmentContext, childManager, this, visible);
        }
        // imageResId comes from the arguments; it is 0 if no arguments were stored.
        requestManager.j(imageResId).w(imageview);
        final TextView headingView = (TextView) view.findViewById(R.id.heading);
        WebView webView = (WebView) view.findViewById(R.id.webview);
        headingView.setText(heading);
        headingView.setSelected(true);
        // The page is requested before the settings below are applied.
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setStandardFontFamily("Times New Roman");
        webSettings.setDefaultFontSize(18);

        /*
         * Allow the WebView to display links in this WebView and not in the
         * browser.
         */
        webView.setWebViewClient(new WebViewClient());
        ScrollView sv = (ScrollView) view.findViewById(R.id.scrollView);
        t5.a_2.m(sv);
        return view;
    }
}
