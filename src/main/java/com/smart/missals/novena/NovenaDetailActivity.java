package com.smart.missals.novena;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import app.handlers.MultiActionClickListener;
import m4.f_2;
import novenas.NovenaAdCallback;
import scroll.ScrollViewHelper;
import y4.a_2;

public class NovenaDetailActivity extends AppCompatActivity {

    public a_2 interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena_detail);

        TextView titleTextView = findViewById(R.id.titleTextView);
        TextView detailTextView = findViewById(R.id.detailTextView);
        Button backButton = findViewById(R.id.buttonBack);

        ScrollView novenaScrollView = findViewById(R.id.novenaScrollView);
        ScrollViewHelper.setupScrollView(novenaScrollView);

        setTitle("📚 Novena Prayers");

        Intent intent = getIntent();
        String title = null;
        String details = null;
        // With no intent, both extras stay null and take the placeholders below.
        if (intent != null) {
            title = intent.getStringExtra("title");
            details = intent.getStringExtra("detail");
        }

        // Null and empty titles both get a placeholder, so the title is never blank.
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        } else {
            titleTextView.setText("Unknown Title");
        }

        if (details != null && !details.isEmpty()) {
            // The detail text is parsed as HTML, so tags in the extra are rendered rather than
            // shown as text.
            detailTextView.setText(Html.fromHtml(details));
        } else {
            detailTextView.setText("No details available");
        }

        String adUnitId = getString(R.string.admob_interstitial_id);
        f_2 adRequest = new f_2(new f_2.a_2());
        // Loading starts here with the ad unit id from string resources; the result goes to
        // NovenaAdCallback.
        a_2.b(this, adUnitId, adRequest, new NovenaAdCallback(this));

        backButton.setOnClickListener(new MultiActionClickListener(2, this));
    }
}
