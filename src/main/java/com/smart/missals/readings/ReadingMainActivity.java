/*
 * Shows the readings for one day of the year in a list, with menu actions for font size, rating,
 * sharing, switching the theme and playing or pausing a bundled audio track. onCreate applies the
 * saved theme and then starts ReadingLoaderTask, which copies readings.db from assets if it is
 * missing, loads the items for the "reading" day extra off the main thread and hands them to the
 * list adapter. The dark mode flag lives in the "themePrefs" preferences and is read on every
 * creation, so toggling writes it and recreates the activity. The MediaPlayer is created in
 * onCreate and released in onDestroy, and playing records whether it is started.
 */
package com.smart.missals.readings;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.reading.MediaCompletionListener;
import app.reading.ReadingItem;
import app.reading.ReadingListViewAdapter;
import app.reading.ReadingsDatabaseHelper;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class ReadingMainActivity extends AppCompatActivity {

    public ListView listView;

    /**
     * Stays null until the first non-empty load; while it is null the font-size actions do
     * nothing.
     */
    public ReadingListViewAdapter adapter;
    public ArrayList<ReadingItem> readings;
    public MediaPlayer mediaPlayer;
    /**
     * Starts false and flips only when a player exists, so it tracks what the play/pause item last
     * did.
     */
    public boolean playing = false;
    // Member variable to hold dark mode preference
    public boolean darkMode;

    // Use SharedPreferences to remember the user's theme choice
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Apply the selected theme before setContentView()
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        // Defaults to the light theme when no choice has been saved.
        darkMode = prefs.getBoolean("dark_mode", false);
        // setTheme has to run before setContentView, or the views inflate with the previous theme.
        if (darkMode) {
            setTheme(R.style.AppTheme_Dark);
        } else {
            setTheme(R.style.AppTheme);
        }

        setContentView(R.layout.activity_reading_main);

        // The list view is found before the loader starts, because onPostExecute sets its adapter.
        listView = findViewById(R.id.listView);

        // Fetch data asynchronously
        new ReadingLoaderTask(this).execute();

        // Initialize MediaPlayer for playing background music
        try {
            // create returns null when the sound can't be prepared; the check below logs that
            // instead of failing.
            mediaPlayer = MediaPlayer.create(this, R.raw.cool);
            if (mediaPlayer != null) {
                mediaPlayer.setOnCompletionListener(new MediaCompletionListener(ReadingMainActivity.this, 0));
            } else {
                Log.e("MainActivity", "MediaPlayer initialization failed.");
            }
        } catch (Exception e) {
            Log.e("MainActivity", "Error initializing MediaPlayer: " + e.getMessage());
        }

        // Let the layout extend behind the system bars
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        // Together with FLAG_LAYOUT_NO_LIMITS above, these flags let the content draw under the
        // status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

        // Get the selected date from the intent and set it as the title
        Intent intent = getIntent();
        // The dd-mm-yyyy string sent by DailyReadingsMainActivity becomes the title; without it
        // the default title stays.
        String selectedDate = intent.getStringExtra("selectedDate");
        if (selectedDate != null) {
            setTitle(selectedDate);
        }
    }

    // AsyncTask to load readings from the database in background to avoid blocking the main thread
    @SuppressLint("StaticFieldLeak")
    public static final class ReadingLoaderTask extends AsyncTask<Void, Void, ArrayList<ReadingItem>> {
        /**
         * A weak reference lets the activity be collected if it is destroyed while loading runs,
         * so every callback checks it again.
         */
        public final WeakReference<ReadingMainActivity> activityRef;

        public ReadingLoaderTask(ReadingMainActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            ReadingMainActivity activity = activityRef.get();
            // Once cancelled, AsyncTask calls onCancelled instead of onPostExecute, so the list is
            // never touched.
            if (activity == null || activity.isFinishing()) {
                cancel(true);  // Cancel if activity is no longer valid
            }
        }

        @Override
        public ArrayList<ReadingItem> doInBackground(Void... voids) {
            ReadingMainActivity activity = activityRef.get();
            // Stays null when the activity is gone, which updateListView treats as nothing to
            // show.
            ArrayList<ReadingItem> reading = null;

            if (activity != null && !activity.isFinishing()) {
                try {
                    ReadingsDatabaseHelper dbHelper = new ReadingsDatabaseHelper(activity);
                    // The database path is resolved through the helper's static appContext, read
                    // right after the helper is constructed.
                    Context appContext = ReadingsDatabaseHelper.appContext;
                    File dbFile = appContext.getDatabasePath("readings.db");
                    // The copy from assets happens only while readings.db is missing; after that
                    // the existing file is used.
                    if (!dbFile.exists()) {
                        try {
                            // Copy the database from Assets folder to target folder
                            ReadingsDatabaseHelper.copyFromAssets();
                            System.out.println("Copying sucess from Assets folder");
                        } catch (IOException e) {
                            // Rethrown unchecked, it reaches the outer catch, which logs it and
                            // returns an empty list.
                            throw new RuntimeException("Error creating source database", e);
                        }
                    }
                    // Opening read-write and closing at once makes a file that can't be opened
                    // fail here and take the empty-list path.
                    SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE).close();
                    Intent intent = activity.getIntent();
                    // Defaults to 0 when the extra is absent; DailyReadingsMainActivity sends
                    // values from 1 to 365.
                    int dayOfYear = intent.getIntExtra("reading", 0);
                    reading = dbHelper.loadReadings(dayOfYear);
                    dbHelper.close();
                } catch (Exception e) {
                    Log.e("ReadingMainActivity", "Error fetching data", e);
                    // An empty list, unlike null, reaches updateListView and is logged there as
                    // empty on a first load.
                    reading = new ArrayList<>();
                }
            }
            return reading;
        }

        @Override
        public void onPostExecute(ArrayList<ReadingItem> result) {
            super.onPostExecute(result);
            ReadingMainActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // onPostExecute runs on the main thread, so the list view and adapter can be
                // changed here.
                updateListView(activity, result);
            }
        }

        private void updateListView(ReadingMainActivity activity, ArrayList<ReadingItem> newData) {
            if (newData == null) {
                Log.e("ReadingMainActivity", "updateListView: Received null newData");
                return;  // Avoid null usage
            }

            // The first load creates the adapter; later loads reuse it and swap its items in
            // place.
            if (activity.adapter == null) {
                activity.readings = newData;
                // An empty first result leaves adapter null, so a later load takes this branch
                // again.
                if (!activity.readings.isEmpty()) {
                    activity.adapter = new ReadingListViewAdapter(activity, activity.readings);
                    activity.listView.setAdapter(activity.adapter);
                    OverScrollDecoratorHelper.setUpOverScroll(activity.listView);
                } else {
                    Log.e("ReadingMainActivity", "historyModelArrayList is empty or null.");
                }
            } else {
                try {
                    // Clearing and refilling keeps the adapter's own list object, and
                    // notifyDataSetChanged then redraws the rows.
                    activity.adapter.items.clear();
                    activity.adapter.items.addAll(newData);
                    activity.adapter.notifyDataSetChanged();
                } catch (IllegalArgumentException e) {
                    Log.e("ReadingMainActivity", "IllegalArgumentException in updateListView: ", e);
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.minus:
                decreaseFontSize();
                return true;
            case R.id.plus:
                if (adapter != null) {
                    // Falls back to 16 when no size has been stored, so the first press gives 18.
                    float currentSize = (adapter.fontSize != null)?adapter.fontSize:16f;
                    float newFontSize = currentSize + 2;
                    adapter.saveFontSize(newFontSize);
                    adapter.notifyDataSetChanged();
                }
                return true;
            case R.id.rate:
                Intent rateApp = new Intent(Intent.ACTION_VIEW);
                // The market scheme opens the store app's page for this package; if no app handles
                // it, a toast is shown instead.
                rateApp.setData(Uri.parse("market://details?id=" + getPackageName()));
                try {
                    startActivity(rateApp);
                } catch (ActivityNotFoundException anfe) {
                    // google play not found
                    Toast.makeText(ReadingMainActivity.this, R.string.play_store_not_found, Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.shareContent:
                // app package name
                final String appPackageName = getPackageName();
                // app title as share subject
                String title = getString(R.string.app_name);
                // default share message
                String stringShare = getString(R.string.share);

                // The share message, the store link for this package and a second text resource
                // are joined with newlines.
                String stringAddition = stringShare + "\n\n" + "https://play.google.com/store/apps/details?id=" + appPackageName + "\n" + getString(R.string.share_addition);
                // build share action intent
                Intent intentShare = new Intent(Intent.ACTION_SEND);
                // subject for email, default share title for other action
                intentShare.putExtra(Intent.EXTRA_SUBJECT, title);
                // body of email, default share message for other action
                intentShare.putExtra(Intent.EXTRA_TEXT, stringAddition);
                // The share target starts in a new, cleared task that is kept out of the recents
                // list.
                intentShare.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intentShare.setType("text/plain");

                try {
                    this.startActivity(intentShare);
                } catch (android.content.ActivityNotFoundException ex) {
                    // in case no apps to handle share action
                    Toast.makeText(ReadingMainActivity.this, R.string.no_app_found, Toast.LENGTH_SHORT).show();
                }
                return true;

            case R.id.toggle_dark_light:
                toggleDarkMode();
                return true;

            case R.id.action_play_pause:
                if (mediaPlayer != null) {
                    // Title and icon always name the next action: while playing the item offers
                    // Play, while paused it offers Pause.
                    if (playing) {
                        mediaPlayer.pause();
                        item.setTitle("Play");
                        item.setIcon(R.drawable.play2);
                    } else {
                        mediaPlayer.start();
                        item.setTitle("Pause");
                        item.setIcon(R.drawable.pausify);
                    }
                    // Flipped only when a player exists, so playing stays false if the sound
                    // failed to load.
                    playing = !playing;
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void decreaseFontSize() {
        if (adapter != null) {
            float currentSize = (adapter.fontSize != null) ? adapter.fontSize : 16f;
            // Steps down by 2 but never below 10: 16 gives 14, and 11 gives 10 rather than 9.
            float newFontSize = Math.max(10f, currentSize - 2);  // Minimum font size of 10
            adapter.saveFontSize(newFontSize);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only the stored flag and a recreate are needed, because onCreate reads the preference and
     * sets the theme before inflating.
     */
    public void toggleDarkMode() {
        // Toggle the dark mode state
        darkMode = !darkMode;

        // Save new dark mode preference
        SharedPreferences prefs = getSharedPreferences("themePrefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dark_mode", darkMode);
        // apply writes to disk in the background, but the in-memory preferences already hold the
        // new value when the recreated activity reads them.
        editor.apply();

        // Recreate the activity to apply the new theme
        recreate();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The ids handled in onOptionsItemSelected come from this menu resource.
        getMenuInflater().inflate(R.menu.missal_year_2025, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing frees the player's resources, and setting the field to null keeps later code
        // from using a released player.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
