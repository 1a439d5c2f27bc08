/*
 * Shows the Good News Bible layout, whose content comes from its layout resource. The code here
 * only sets the action-bar title, the up button and a custom up indicator.
 */
package com.smart.missals;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

public class MainActivityBibleMessages extends AppCompatActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_bible_messages);

        final ActionBar ab = getSupportActionBar();
        // Throws when the theme provides no action bar; the setup calls below assume one exists.
        Objects.requireNonNull(ab);

        ab.setTitle("Good News Bible");
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
