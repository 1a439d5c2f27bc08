/*
 * Shows a calendar from which the user picks a date; the reading for that date opens in
 * ReadingMainActivity, which receives the day of year and a day-month-year string as extras.
 * Calendar picks go through CalendarDateListener, and the menu items compute yesterday, tomorrow
 * or a Sunday from today before calling loadReadingForDate. On creation the activity posts a
 * ChapterLoadRunnable to run after one second, starts AdMob initialization and posts an
 * AdsLoadRunnable to run after five seconds. The shared adRequest and interstitialAd fields are
 * used each time a date is loaded: a non-null ad is shown, otherwise a load is requested.
 */
package com.smart.missals.readings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.CalendarView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.handlers.ActionClickListener;
import app.bible.handlers.ChapterLoadRunnable;
import app.reading.AdsInitListener;
import app.reading.AdsLoadRunnable;
import app.reading.CalendarDateListener;
import app.reading.InterstitialLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.material.snackbar.Snackbar;
import com.smart.missals.R;

import java.util.Calendar;

import launcher.ActivityUiTask;

public class DailyReadingsMainActivity extends AppCompatActivity {
    /**
     * Built once per activity and reused for every interstitial load request made from
     * loadReadingForDate.
     */
    public AdRequest adRequest = new AdRequest.Builder().build();
    /**
     * Read only in loadReadingForDate; this class never assigns it, so it stays null until another
     * class sets it.
     */
    public InterstitialAd interstitialAd;

    // Load the reading for the given selected date
    public void loadReadingForDate(Calendar selectedDate) {
        // A null date shows a toast and returns before any intent is built or any ad work starts.
        if (selectedDate == null) {
            Toast.makeText(this, "Calendar is null!", Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // The day of year is what ReadingMainActivity uses to pick its readings; it reads it
            // back as the "reading" int extra.
            int dayOfYear = selectedDate.get(Calendar.DAY_OF_YEAR);
            // Values outside 1 to 365 throw here and are reported by the first catch below as an
            // invalid date.
            if (dayOfYear < 1 || dayOfYear > 365) {
                throw new IllegalArgumentException("Day of year is out of bounds: " + dayOfYear);
            }

            // Calendar months are zero-based, hence the plus one; 5 March 2025 becomes
            // "05-03-2025", which ReadingMainActivity shows as its title.
            String formattedDate = String.format("%02d-%02d-%04d",
                    selectedDate.get(Calendar.DAY_OF_MONTH),
                    selectedDate.get(Calendar.MONTH) + 1,
                    selectedDate.get(Calendar.YEAR));

            Intent intent = new Intent(this, ReadingMainActivity.class);
            intent.putExtra("reading", dayOfYear);
            intent.putExtra("selectedDate", formattedDate);

            // Launcher for ReadingMainActivity
            ActivityUiTask launcher = new ActivityUiTask(this, intent, 3);

            // Show the interstitial ad if it is loaded
            if (interstitialAd != null) {
                interstitialAd.show(DailyReadingsMainActivity.this);
            } else if (interstitialAd != null) {
                interstitialAd.show(DailyReadingsMainActivity.this);
            }else {
                // The load returns at once and its result goes to InterstitialLoadCallback, so the
                // reading opens below without waiting for an ad.
                InterstitialAd.load(this, getString(R.string.admob_interstitial_id), adRequest, new InterstitialLoadCallback(this));
            }

            // Start ReadingMainActivity
            launcher.run();

        } catch (IllegalArgumentException e) {
            // Catches the out-of-range day thrown above; any other failure, for example from the
            // launcher or the ad calls, lands in the general catch below.
            Toast.makeText(this, "Invalid date selected: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Failed to load reading for date: ", e);
        } catch (Exception e) {
            Toast.makeText(this, "An unexpected error occurred: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Error while loading reading: ", e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_daily_readings_main);

        AppCompatButton seasonButton = findViewById(R.id.season);
        // The button's behaviour is chosen inside ActionClickListener from the code 6 and this
        // activity.
        seasonButton.setOnClickListener(new ActionClickListener(6, DailyReadingsMainActivity.this));

        // Dynamically set title on runtime
        setTitle(" \uD83D\uDCDA Daily Missal");

        // Find the CalendarView in the layout
        CalendarView calendarView = findViewById(R.id.calendar);

        // Set up a listener to handle date selection
        calendarView.setOnDateChangeListener(new CalendarDateListener(DailyReadingsMainActivity.this));

        // Show a snackbar notifying the user that the Reading will open in 1 second
        Snackbar.make(findViewById(android.R.id.content), "Reading will open in 1 second...", Snackbar.LENGTH_SHORT).show();

        // Open the reading after a 1-second delay
        new Handler(Looper.getMainLooper()).postDelayed(new ChapterLoadRunnable(DailyReadingsMainActivity.this, 3), 1000);
        // The one-second reading task is already queued before AdMob starts, so it runs however
        // initialization turns out.
        Log.i("Admob", "Initializing Admob...");
        // Initialize AdMob SDK
        MobileAds.initialize(DailyReadingsMainActivity.this, new AdsInitListener(DailyReadingsMainActivity.this));
        // Post the ads task after 5 seconds
        new Handler(Looper.getMainLooper()).postDelayed(new AdsLoadRunnable(), 5000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each action starts from the current date, not from a date picked earlier on the
        // calendar.
        Calendar selectedDate = Calendar.getInstance();

        try {
            if (item.getItemId() == R.id.action_previous_day) {
                // Get the previous day
                selectedDate.add(Calendar.DAY_OF_YEAR, -1);
                loadReadingForDate(selectedDate);
                return true;

            } else if (item.getItemId() == R.id.action_next_day) {
                // Adding to DAY_OF_YEAR rolls into the next year, so 31 December gives 1 January.
                selectedDate.add(Calendar.DAY_OF_YEAR, 1);
                loadReadingForDate(selectedDate);
                return true;

            } else if (item.getItemId() == R.id.action_sunday) {
                // Move to the next Sunday
                selectedDate.add(Calendar.WEEK_OF_YEAR, 1);
                // On Wednesday 5 March 2025, adding a week gives 12 March; with Sunday as the
                // first day of the week this moves to 9 March, while with Monday first it moves to
                // 16 March.
                selectedDate.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                loadReadingForDate(selectedDate);
                return true;
            }

            // Items other than the three handled above go to the framework's default handling.
            return super.onOptionsItemSelected(item);
        } catch (Exception e) {
            Toast.makeText(this, "Error processing request: " + e.getMessage(), Toast.LENGTH_SHORT).show();
            Log.e("DailyReadingsActivity", "Error in onOptionsItemSelected", e);
            // After an error the item is reported as not handled.
            return false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_daily_reading, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }
}
