/*
 * Shows a tabbed, over-scrolling pager of stations and puts an interstitial ad in front of the
 * back button. The ad loop runs through shared public fields. The Mobile Ads init listener calls
 * onInitComplete. loadInterstitialAd then stores a loaded ad in interstitialAd and attaches an
 * AssisiAdCallback, which loads a fresh ad after each dismissal. onBackPressed shows the stored ad
 * at most once per 30 seconds, tracked in lastAdShownTime, and otherwise performs the normal back
 * action.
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

import app.cross.ActivityCallback;
import app.cross.StationPagerAdapter;
import app.cross.ThanksClickListener;

public class AssisiMainActivity extends AppCompatActivity {

    /**
     * Null until a load succeeds, and again after a load failure or onDestroy. After the ad is
     * shown, this field keeps the old ad until the reload started on dismissal finishes.
     */
    public InterstitialAd interstitialAd;
    /**
     * Starting at 0 lets the first back press pass the 30-second gate, since the epoch clock is
     * far past 30000 ms.
     */
    public long lastAdShownTime = 0;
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
                        ad.setFullScreenContentCallback(new AssisiAdCallback(AssisiMainActivity.this));
                    }
                });
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: an ad shown at 100000 ms blocks another until 130000, so a press at 120000 goes
        // back normally. A press that shows the ad leaves the activity open.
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
        setContentView(R.layout.activity_stations_of_the_cross);

        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(this, new ActivityCallback(this, 0));


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        setTitle("Way Of The Cross");

        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new ThanksClickListener());


        viewPager = findViewById(R.id.viewPager);
        StationPagerAdapter pagerAdapter = new StationPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        OverScrollDecoratorHelper.setUpOverScroll(viewPager);
    }


    @Override
    public void onDestroy() {
        interstitialAd = null;
        super.onDestroy();
    }


}
