/*
 * Shows the Way of the Cross as tabs over a ViewPager fed by StationsPagerAdapter, with an
 * interstitial ad in front of the back button. onCreate hands this activity to an ActivityTask
 * passed to MobileAds.initialize. When the SDK is ready, onInitComplete starts loadInterstitialAd.
 * Its success path stores the ad and attaches a StationsOfTheCrossAdCallback, which reloads on
 * dismissal and on a failed show. onBackPressed reads interstitialAd and lastAdShownTime to choose
 * between showing the ad and leaving.
 */
package com.smart.missals.cross;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.smart.missals.R;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import app.cross.ActivityTask;
import app.cross.StationsPagerAdapter;
import app.cross.ThanksClickListener;

public class StationsOfTheCrossActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public long lastAdShownTime = 0;
    /**
     * Public so other classes can reach the pager. It is assigned in onCreate after the layout is
     * set.
     */
    public ViewPager viewPager;

    // Called by the Mobile Ads init listener once the SDK is ready.
    public void onInitComplete() {
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError ad) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        interstitialAd = ad;
                        ad.setFullScreenContentCallback(new StationsOfTheCrossAdCallback(StationsOfTheCrossActivity.this));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Both checks must pass: an ad is loaded, and at least 30000 ms have passed since the last
        // show. With lastAdShownTime at 0, the first press only needs a loaded ad. A press 10000
        // ms after a show goes back normally.
        if (interstitialAd != null && (currentTime - lastAdShownTime >= 30000)) {
            interstitialAd.show(this);
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stations_of_the_cross );
        Toolbar toolbar = findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        setTitle("Way Of The Cross");


        MobileAds.initialize(this, new ActivityTask(this, 0));


        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ThanksClickListener());


        viewPager = findViewById(R.id.viewPager);
        StationsPagerAdapter pagerAdapter = new StationsPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // Tabs are built from the pager's adapter, taking their count and titles from its pages.
        tabLayout.setupWithViewPager(viewPager);

        OverScrollDecoratorHelper.setUpOverScroll(viewPager);


    }


    @Override
    public void onDestroy() {
        // Drops the reference to the loaded ad so it is not held past the activity's life.
        interstitialAd = null;
        super.onDestroy();
    }

}
