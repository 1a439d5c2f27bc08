/*
 * Shows one Vigil Mass reading, choosing its title and text by the "position" extra from two
 * parallel string arrays. It wires the Home button to ButtonClickListener mode 5 and loads an
 * interstitial into the interstitialAd field, which that listener can show.
 */
package com.smart.missals.vigil;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import app.handlers.ButtonClickListener;

/**
 * One reading of the Vigil Mass (extra "position" into the vigil arrays). Its Home button goes home
 * through the interstitial when one is held (ButtonClickListener's vigil branch).
 */
public class VigilMainActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vigil_main);

        // With no extra the first reading, index 0, is shown.
        int position = getIntent().getIntExtra("position", 0);
        // Both arrays are indexed by the same position, so they must have matching lengths and
        // order.
        String[] titles = getResources().getStringArray(R.array.vigil_titles);
        String[] texts = getResources().getStringArray(R.array.vigil_texts);
        setTitle(titles[position]);
        ((TextView) findViewById(R.id.vigilTitle)).setText(titles[position]);
        ((TextView) findViewById(R.id.vigilText)).setText(texts[position]);

        Button homeButton = findViewById(R.id.vigilHome);
        // Mode 5 is the vigil branch, which receives this activity to reach interstitialAd.
        homeButton.setOnClickListener(new ButtonClickListener(5, this));

        InterstitialAd.load(this, getString(R.string.admob_interstitial_id), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Stores the loaded ad; until this runs the field stays null.
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clears the field on failure so a null check is enough to know no ad is
                        // held.
                        interstitialAd = null;
                    }
                });
    }
}
