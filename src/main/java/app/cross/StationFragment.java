package app.cross;

import android.os.Bundle;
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

import com.bumptech.glide.Glide;
import com.smart.missals.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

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

        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private static final String ARG_PARAM3 = "param3";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reads back the three values newInstance stored; without arguments, url and heading stay
        // null and imageResId stays 0.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_PARAM1);
            heading = getArguments().getString(ARG_PARAM2);
            imageResId = getArguments().getInt(ARG_PARAM3);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_stations_instance, container,
                false);
        ImageView imageview = view.findViewById(R.id.images);
        // imageResId comes from the arguments; it is 0 if no arguments were stored.
        Glide.with(this).load(imageResId).into(imageview);
        final TextView headingView = view.findViewById(R.id.heading);
        WebView webView = view.findViewById(R.id.webview);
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
        ScrollView sv = view.findViewById(R.id.scrollView);
        OverScrollDecoratorHelper.setUpOverScroll(sv);
        return view;
    }
}
