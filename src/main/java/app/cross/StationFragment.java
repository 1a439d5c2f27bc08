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
     * The bundle keys keep their stored names, out of step with the argument order: "param2"
     * holds the heading and "param3" the image id.
     */
    public static StationFragment newInstance(String url, int imageResId, String heading) {
        StationFragment fragment = new StationFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_HEADING, heading);
        args.putInt(ARG_IMAGE_RES_ID, imageResId);

        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_URL = "param1";
    private static final String ARG_HEADING = "param2";
    private static final String ARG_IMAGE_RES_ID = "param3";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Reads back the three values newInstance stored; without arguments, url and heading stay
        // null and imageResId stays 0.
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString(ARG_URL);
            heading = getArguments().getString(ARG_HEADING);
            imageResId = getArguments().getInt(ARG_IMAGE_RES_ID);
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
