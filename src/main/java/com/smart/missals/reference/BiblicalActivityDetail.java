/*
 * Shows a topic and its references from the intent extras and starts loading an interstitial,
 * which BiblicalDetailAdLoadCallback stores in currentAd. Back shows that ad only if one is held
 * and 30 seconds have passed since lastAdTime; otherwise it closes the screen through
 * continueAfterAd.
 */
package com.smart.missals.reference;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.R;

/**
 * One topic's references. Back shows the interstitial at most once every 30 seconds; the screen
 * closes after the ad (continueAfterAd), or at once when no ad is held.
 */
public class BiblicalActivityDetail extends AppCompatActivity {
    public InterstitialAd currentAd;
    /**
     * Starts at 0, so the first back press after an ad has loaded meets the 30-second rule.
     */
    public long lastAdTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biblical_detail);

        String topic = getIntent().getStringExtra("topic");
        String references = getIntent().getStringExtra("references");
        setTitle(topic);
        TextView topicView = findViewById(R.id.topicTitle);
        TextView referencesView = findViewById(R.id.topicReferences);
        topicView.setText(topic);
        referencesView.setText(references);

        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new BiblicalDetailAdLoadCallback(this));
    }

    @Override
    public void onBackPressed() {
        long now = System.currentTimeMillis();
        // 30 * 1000 ms is 30 seconds; with lastAdTime at 0, any current clock time passes, so the
        // held ad is shown.
        if (currentAd != null && now - lastAdTime >= 30 * 1000) {
            currentAd.show(this);
        } else {
            continueAfterAd();
        }
    }

    /**
     * The one exit point, used both directly and after the ad.
     */
    public void continueAfterAd() {
        finish();
    }
}
