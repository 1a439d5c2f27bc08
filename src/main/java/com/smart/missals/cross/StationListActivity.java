/*
 * Lists five Stations of the Cross entries in an over-scrolling ListView and starts the Mobile Ads
 * SDK once the list is wired. Item taps go to StationSelectionListener with the tapped position.
 * The init listener is handed this activity, whose public adView field onDestroy releases.
 */
package com.smart.missals.cross;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.missals.R;

import app.cross.StationListAdsInitListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import app.cross.StationSelectionListener;
import app.cross.StationsAdapter;
import app.cross.TextHolder;

import java.util.ArrayList;

public class StationListActivity extends AppCompatActivity {

    public AdView adView;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_station_list);

        String title = "\uD83D\uDCDA Stations Of Cross";
        setTitle(title);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        // Each entry's index here is the position the click listener receives, so reordering or
        // inserting entries changes which position each title is reported at.
        ArrayList<TextHolder> dataList = new ArrayList<>();
        dataList.add(new TextHolder("1. St Alphonsus Ligouri"));
        dataList.add(new TextHolder("2. Traditional Method"));
        dataList.add(new TextHolder("3. St Josemaria Escrivia"));
        dataList.add(new TextHolder("4. St Francis Of Assisi"));
        dataList.add(new TextHolder("5. Audio Way Of The Cross"));


        ListView listView = findViewById(R.id.stationListView);

        OverScrollDecoratorHelper.setUpOverScroll(listView);

        StationsAdapter adapter = new StationsAdapter(this, dataList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new StationSelectionListener(this));

        MobileAds.initialize(this, new StationListAdsInitListener(this));
    }

    @Override
    public void onDestroy() {

        // adView stays null unless something assigns it, so destroy runs only when a banner
        // exists.
        if (adView != null) {
            adView.destroy();
        }

        super.onDestroy();
    }
}
