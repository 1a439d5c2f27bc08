/*
 * Activity that hosts the Angelus pages in a ViewPager fed by GalnoniaPagerAdapter and ties a
 * TabLayout to that pager, so tapping a tab and swiping a page stay in step.
 */
package com.smart.missals.angelus;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.smart.missals.R;

import galnonia.GalnoniaPagerAdapter;

/**
 * The Angelus in English and in Latin: two tabbed pages of GalnoniaPagerAdapter, each with its
 * play/pause button.
 */
public class AngelusLatinEnglish extends AppCompatActivity {

    public ViewPager viewPager;
    public GalnoniaPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_angelus_latin_english);
        setTitle("Angelus");

        viewPager = findViewById(R.id.viewPager);
        // The adapter gets this activity and the AndroidX support FragmentManager that belongs to
        // an AppCompatActivity.
        pagerAdapter = new GalnoniaPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = findViewById(R.id.tabs);
        // setupWithViewPager builds the tabs from the pager's adapter, so it must run after
        // setAdapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
