/*
 * Daily prayer screen. Calendar date changes go to DayChangeListener, and today's day of year is
 * handed to PrayerLoader on a new single-thread executor. The toolbar is hidden, content is laid
 * out under the status bar, and one of seven verses is chosen by day of year. A share icon uses
 * ActionClickListener code 5, and back shows the interstitial ad when one is set.
 */
package com.smart.missals.prayers;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.R;

import app.cross.UiUpdateRunnable;
import app.handlers.ActionClickListener;
import app.prayer.DayChangeListener;
import app.prayer.PrayerLoader;

import java.util.Calendar;
import java.util.concurrent.Executors;

public class PrayerActivity extends AppCompatActivity {

    public NestedScrollView scrollView;
    public InterstitialAd interstitialAd;

    /**
     * Built once when the activity object is constructed, before onCreate runs.
     */
    public final AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer);

        CalendarView calendarView = findViewById(R.id.calendarView);
        calendarView.setOnDateChangeListener(new DayChangeListener(this));

        int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);

        if (day < 1) {
            Toast.makeText(this, "Invalid day of year", Toast.LENGTH_SHORT).show();
        } else {
            // A new executor is created on each onCreate to run this one PrayerLoader, which
            // receives this activity twice along with the day.
            Executors.newSingleThreadExecutor().execute(new PrayerLoader(this, day, this));
        }

        Window window = getWindow();
        View decorView = window.getDecorView();

        Toolbar toolbar = findViewById(R.id.toolbar);

        // The toolbar is installed as the support action bar and then both are hidden, so the
        // screen shows no app bar at all.
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        toolbar.setVisibility(View.GONE);

        // Lay the content out behind the status bar
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        String[] bibleVerses = {
                "Let your light shine before others, that they may see your good deeds and glorify your Father in heaven.\n Matthew 5:16",
                "But seek first his kingdom and his righteousness, and all these things will be given to you as well.\n Matthew 6:33",
                "Come to me, all you who are weary and burdened, and I will give you rest.\n Matthew 11:28",
                "Jesus looked at them and said, 'With man this is impossible, but not with God; all things are possible with God.'\n Mark 10:27",
                "For nothing will be impossible with God.\n Luke 1:37",
                "Do to others as you would have them do to you.\n Luke 6:31",
                "For where your treasure is, there your heart will be also.\n Luke 12:34"
        };

        // The verse shown rotates through the list by day of year
        Calendar calendar = Calendar.getInstance();
        // A second Calendar instance is read here, separate from day above.
        int dayOfYear = calendar.get(Calendar.DAY_OF_YEAR);
        TextView appsTextView = findViewById(R.id.apps);
        // DAY_OF_YEAR starts at 1, and subtracting 1 makes the index start at 0. Day 1 gives 0
        // (Matthew 5:16), day 8 gives 0 again, and day 366 gives 365 % 7 = 1, so the index always
        // stays in 0..6.
        appsTextView.setText(bibleVerses[(dayOfYear - 1) % 7]);

        ImageView shareIntroduction = findViewById(R.id.shareIntroduction);
        shareIntroduction.setOnClickListener(new ActionClickListener(5, this));

        scrollView = findViewById(R.id.scrollerHomeView);
        // The runnable is posted only if the layout has this view.
        if (scrollView != null) {
            // post queues the runnable on the UI thread, so it runs after onCreate returns.
            scrollView.post(new UiUpdateRunnable(this, 500, 1));
        }
    }

    @Override
    public final void onBackPressed() {
        // The field is read once into a local so the null check and the show call use the same
        // object.
        InterstitialAd ad = interstitialAd;
        if (ad != null) {
            // When an ad is shown, super.onBackPressed is not called, so this press does not close
            // the activity.
            ad.show(this);
        } else {
            super.onBackPressed();
        }
    }
}
