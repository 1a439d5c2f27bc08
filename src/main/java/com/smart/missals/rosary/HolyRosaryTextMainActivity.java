/*
 * Shows a scrollable menu of four buttons from the rosary_text layout, each passing its click to a
 * different listener class built with this activity and a numeric code. The activity keeps no
 * state and overrides only onCreate.
 */
package com.smart.missals.rosary;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import app.listeners.ViewClickListener;

import app.handlers.ButtonClickListener;
import app.handlers.MultiActionClickListener2;
import app.handlers.ChapterMenuClickListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class HolyRosaryTextMainActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rosary_text);

        Button gloriousButton = findViewById(R.id.rateAppGlorious);
        Button sorrowfulButton = findViewById(R.id.rateAppSorrowfulMysteries);
        Button luminousButton = findViewById(R.id.rateAppLuminousMysteries);
        Button joyfulButton = findViewById(R.id.rateAppJoyfulMysteries);
        ScrollView scrollView = findViewById(R.id.holyRosary);
        // Adds overscroll bounce to the scroll view holding the buttons.
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        setTitle("📚 Holy Rosary Text Prayers");
        // Each button's behaviour lives entirely in the listener class and code passed here, so
        // changing where a button leads means changing these arguments rather than this activity.
        gloriousButton.setOnClickListener(new MultiActionClickListener2(6, this));
        sorrowfulButton.setOnClickListener(new ButtonClickListener(4, this));
        luminousButton.setOnClickListener(new ChapterMenuClickListener(4, this));
        joyfulButton.setOnClickListener(new ViewClickListener(1, this));
    }
}
