package com.smart.missals.fiftyquestions;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.bible.ItemClickListener;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.missals.R;

import app.cross.ActivityTask2;
import app.quiz.QuizLevel;
import app.quiz.QuizLevels;

import java.util.ArrayList;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Level picker. currentLevel is the highest unlocked index, stored under "current_level" in
 * "QuizPrefs", the same key GameDetailsActivity reads.
 */
public class GameActivity extends AppCompatActivity {

    private static final int DEFAULT_LEVEL = 0;

    public ArrayList<QuizLevel> levels; // List of levels with questions and options
    public int currentLevel; // The current level the player is on
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        // Initialize the list of levels
        levels = QuizLevels.create();
        // Leaving on an empty list lets the code below assume at least one level, so size() - 1 is
        // never negative.
        if (levels.isEmpty()) {
            Toast.makeText(this, "No levels available. Please add levels.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Load the saved current level for the player from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("QuizPrefs", MODE_PRIVATE);

        currentLevel = sharedPreferences.getInt("current_level", DEFAULT_LEVEL); // Default is the first level

        // Ensure the current level is valid
        if (currentLevel < 0 || currentLevel >= levels.size()) {
            Toast.makeText(this, "Invalid current level. Resetting to level 0.", Toast.LENGTH_SHORT).show();
            currentLevel = 0; // Reset to the first level
        }

        // Set up the levels list view
        ListView levelsListView = findViewById(R.id.levelsListView);
        OverScrollDecoratorHelper.setUpOverScroll(levelsListView);
        populateLevelList(levelsListView);

        // Set up logic for level selection
        levelsListView.setOnItemClickListener(new ItemClickListener(this, 1));

        getWindow().setStatusBarColor(Color.parseColor("#000000"));

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this, new ActivityTask2(this, 1));
        setTitle("Verse Puzzle Game");

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_game, menu);
        return true;
    }

    /**
     * The menu's one item opens the multiple-choice game.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.multipleChoice) {
            startActivity(new Intent(this, BibleSortingActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Populates the levels list view with locked and unlocked levels.
     *
     * @param levelsListView The list view to populate.
     */
    public void populateLevelList(ListView levelsListView) {
        ArrayList<String> levelList = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            // Levels 0 through currentLevel are open. With currentLevel 1 and three levels this
            // gives "Level 1", "Level 2", "Level 3 (Locked)".
            if (i <= currentLevel) {
                levelList.add("Level " + (i + 1)); // Display level number
            } else {
                levelList.add("Level " + (i + 1) + " (Locked)");
            }
        }

        // Populate the levels list view with locked/unlocked levels
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this,
                R.layout.simple_list_item_1,
                R.id.level, // Target TextView ID
                levelList // Data set
        );

        levelsListView.setAdapter(adapter);
    }

    /**
     * Handles the result of the quiz activity (when a level is completed).
     *
     * @param requestCode The request code passed to the activity.
     * @param resultCode The result code returned by the activity.
     * @param data The data returned by the activity.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each OK result with request code 1 raises the unlock by one, whichever level was played.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Level completed, unlock the next level
            currentLevel++;

            // Ensure we don't exceed the max number of levels
            if (currentLevel >= levels.size()) {
                currentLevel = levels.size() - 1;
            }

            // Save the updated current level in SharedPreferences
            SharedPreferences sharedPreferences = getSharedPreferences("QuizPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putInt("current_level", currentLevel);
            editor.apply();

            // Refresh the level list view to unlock the next level
            ListView levelsListView = findViewById(R.id.levelsListView);
            populateLevelList(levelsListView);
            Toast.makeText(this, "Level Completed! Next level unlocked.", Toast.LENGTH_SHORT).show();


        }
    }
}
