/*
 * One page of the two-page pager, showing a bundled HTML page in a web view and a play/pause
 * button. The media player lives on the shared GalnoniaPagerAdapter. newInstance stores the URL in
 * the arguments under param1 and keeps a direct reference to the adapter. onCreateView loads that
 * URL and wires the button to ClickAction with code 3 and this fragment, and onDestroy stops and
 * releases the adapter's player.
 */
package galnonia;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import actions.ClickAction;

import com.smart.missals.R;

public class GalnoniaFragment extends Fragment {

    public WebView webView;
    public ImageView playPauseButton;
    public GalnoniaPagerAdapter pagerAdapter;
    public boolean playing = false;

    public static GalnoniaFragment newInstance(String url, GalnoniaPagerAdapter pagerAdapter) {
        GalnoniaFragment fragment = new GalnoniaFragment();
        Bundle args = new Bundle();
        args.putString("param1", url);
        fragment.setArguments(args);
        // The adapter is a plain field and is not saved in the arguments, so code that uses it
        // checks it for null.
        fragment.pagerAdapter = pagerAdapter;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.galnonia_item_activity, container, false);
        webView = root.findViewById(R.id.webview);
        SeekBar seekBar = root.findViewById(R.id.seek_bar);
        TextView durationTextView = root.findViewById(R.id.duration_textview);
        TextView remainingTimeTextView = root.findViewById(R.id.remaining_time_textview);
        playPauseButton = root.findViewById(R.id.play_pause_button);

        Bundle args = getArguments();
        // Arguments are absent only when the fragment was not built through newInstance, and in
        // that case no page is loaded.
        if (args != null) {
            webView.loadUrl(args.getString("param1"));
        }

        playPauseButton.setOnClickListener(new ClickAction(3,this));

        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (pagerAdapter != null) {
            MediaPlayer mediaPlayer = pagerAdapter.mediaPlayer;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.release();
                // Clearing the shared reference after release stops later code from using a
                // released player, as PlaybackCompletionListener also does.
                pagerAdapter.mediaPlayer = null;
            }
        }
    }
}
