/*
 * Shows one psalm's title and text taken from the starting intent, and sets a mark-as-completed
 * button from the flag stored under "psalm_" plus the intent's position. It also runs a banner ad
 * and an interstitial ad. loadInterstitialAd fetches the interstitial and attaches an
 * AdReloadCallback, so dismissing a shown ad loads the next one. Back presses show the
 * interstitial at most once per 30 seconds.
 */
package com.smart.missals.psalm;

import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import app.bible.handlers.DialogActionClickListener;
import app.cross.ActivityTask2;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.Objects;

public class PsalmDetailActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    public AdView adView;
    public long lastAdTime = 0;

    @Override
    public final void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_psalm_detail);

        // Initialize ScrollView
        ScrollView scrollView = findViewById(R.id.psalmLayout);
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);

        // The activity finishes at once when the layout has no banner, so none of the steps below
        // run without it.
        adView = findViewById(R.id.adView);
        if (adView == null) {
            Toast.makeText(this, "Error: AdView is not available", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        MobileAds.initialize(this, new ActivityTask2(this, 2));

        // Get intent extras
        String title = getIntent().getStringExtra("title");
        String content = getIntent().getStringExtra("content");
        // This is -1 when no position was passed, and the lookup below then reads "psalm_-1",
        // which reports false unless that key was written.
        int position = getIntent().getIntExtra("position", -1);

        // Initialize views
        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView contentTextView = findViewById(R.id.contentTextView);

        titleTextView.setText(title != null ? title : "No Title Provided");
        contentTextView.setText(content != null ? content : "No Content Available");

        // Load completion status from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("com.smart.missals", MODE_PRIVATE);
        boolean isCompleted = sharedPreferences.getBoolean("psalm_" + position, false);

        // Update button text and state based on completion status
        Button markAsCompletedButton = findViewById(R.id.btn_mark_completed);
        if (isCompleted) {
            markAsCompletedButton.setText("Completed");
            markAsCompletedButton.setEnabled(false); // Disable the button
        } else {
            markAsCompletedButton.setText("Mark as Completed");
            markAsCompletedButton.setEnabled(true); // Enable the button
        }

        // Set onClickListener for the Button
        markAsCompletedButton.setOnClickListener(new DialogActionClickListener(this, position, markAsCompletedButton, 1));


        // Configure the action bar
        ActionBar actionBar = getSupportActionBar();
        Objects.requireNonNull(actionBar).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
    }

    /**
     * Called once the ads SDK is ready and the banner is requested: requests the first interstitial.
     */
    public final void onInitComplete() {
        loadInterstitialAd();
    }

    /**
     * Each call sends a fresh request; the result arrives later on the callbacks below, so
     * interstitialAd keeps its old value until then.
     */
    public final void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.admob_interstitial_id), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public final void onAdLoaded(@NonNull InterstitialAd loadedAd) {
                interstitialAd = loadedAd;
                // Attaching the reload callback here means each dismissal of this ad starts the
                // next load.
                interstitialAd.setFullScreenContentCallback(new AdReloadCallback(PsalmDetailActivity.this));
            }

            @Override
            public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // A null ad makes onBackPressed skip the ad and go back normally.
                interstitialAd = null;
            }
        });
    }

    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();

        // lastAdTime starts at 0, so the first back press with a loaded ad always shows it.
        // Example: after an ad is shown at time t, a press at t+10 s is under 30000 ms and goes
        // back; at t+40 s a loaded ad shows again.
        if (interstitialAd != null && (currentTime - lastAdTime >= 30 * 1000)) { // Check if 30 seconds have passed
            // Showing the ad uses up this back press; the activity stays open, and a later press
            // is needed to leave.
            interstitialAd.show(this);
            lastAdTime = currentTime; // Update the last ad display time
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (adView != null) {
            adView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the reference, so the destroyed activity no longer holds the ad object.
        interstitialAd = null;
        if (adView != null) {
            adView.destroy();
        }
    }

}
