/*
 * Shows one novena prayer from the "title" and "detail" intent extras, falling back to fixed text
 * when either is missing or empty. It also starts an asynchronous interstitial ad load whose
 * NovenaAdCallback receives this activity. The back button is handled by MultiActionClickListener
 * with code 2. The public interstitialAd field is not assigned in this class.
 */
package com.smart.missals.novena;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.R;

import app.handlers.MultiActionClickListener;
import novenas.NovenaAdCallback;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class NovenaDetailActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena_detail);

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView detailTextView = findViewById(R.id.detailTextView);
        Button backButton = findViewById(R.id.buttonBack);

        ScrollView novenaScrollView = findViewById(R.id.novenaScrollView);
        OverScrollDecoratorHelper.setUpOverScroll(novenaScrollView);

        setTitle("📚 Novena Prayers");

        Intent intent = getIntent();
        String title = null;
        String details = null;
        // The intent is null-checked, and both strings stay null if it is absent, which leads to
        // the fallback texts below.
        if (intent != null) {
            title = intent.getStringExtra("title");
            details = intent.getStringExtra("detail");
        }

        // An empty string is treated the same as a missing extra.
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("Unknown Title");
        }

        if (details != null && !details.isEmpty()) {
            // Only the details are parsed as HTML, so markup in them becomes styling; the title is
            // shown as plain text.
            detailTextView.setText(Html.fromHtml(details));
        } else {
            detailTextView.setText("No details available");
        }

        String adUnitId = getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();
        // load returns at once, and success or failure is reported later to the callback.
        InterstitialAd.load(this, adUnitId, adRequest, new NovenaAdCallback(this));

        backButton.setOnClickListener(new MultiActionClickListener(2, this));
    }
}
