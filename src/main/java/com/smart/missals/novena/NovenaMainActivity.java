/*
 * Builds the novena list from PrayerData.prayers, turning each row of a title and its detail into
 * a Prayer. The list is shown through a NovenaAdapter in a vertical RecyclerView with overscroll.
 */
package com.smart.missals.novena;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import data.PrayerData;

import com.smart.missals.R;

import java.util.ArrayList;

import novenas.NovenaAdapter;
import novenas.Prayer;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class NovenaMainActivity extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_novena_main);

        setTitle("Novena Prayers");

        recyclerView = findViewById(R.id.recyclerView);

        // If the layout lacks the view, the activity closes instead of failing on the calls below.
        if (recyclerView == null) {
            finish();
            return;
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        ArrayList<Prayer> prayerList = new ArrayList<>();
        String[][] prayers = PrayerData.prayers;

        // Each entry holds a title and its detail text
        for (int i = 0; i < 28; i++) {
            // The loop bound is fixed at 28, so rows past index 27 are ignored, and fewer than 28
            // rows throws ArrayIndexOutOfBoundsException. Null rows and rows with fewer than two
            // strings are skipped, and any elements after index 1 are ignored.
            if (prayers[i] != null && prayers[i].length >= 2) {
                String title = prayers[i][0];
                String detail = prayers[i][1];
                prayerList.add(new Prayer(title, detail));
            }
        }

        NovenaAdapter adapter = new NovenaAdapter(this, prayerList);
        recyclerView.setAdapter(adapter);
    }
}
