package com.smart.missals.fiftyquestions;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.quiz.QuizLevels;
import androidx.appcompat.app.AppCompatActivity;

import app.bible.AdSetupCallback;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.smart.missals.R;

import app.quiz.AdInitListener;
import app.quiz.QuizLevel;
import app.quiz.HintItem;

import java.util.ArrayList;

import app.handlers.ActivityActionClickListener;
import app.handlers.MixedNavClickListener;
import app.handlers.ActionClickListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * Plays the level stored as "current_level", the highest unlocked one. Finishing it returns
 * RESULT_OK, which GameActivity uses to unlock the next level.
 */
public class GameDetailsActivity extends AppCompatActivity {

    private static final int DEFAULT_INDEX = 0;

    public TextView questionTextView; // Displays the current question
    public EditText answerInput; // Input field for the answer
    public Button submitButton; // Button to submit the answer
    public Button nextButton; // Button to go to the next question
    public Button hintButton; // Button to show the hint
    public TextView hintTextView; // Displays the hint

    public ArrayList<HintItem> questions; // List of questions for the current level
    public int questionIndex; // Index of the current question
    public AdView adView;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_details);

        // Initialize UI elements
        questionTextView = findViewById(R.id.questionTextView); // TextView to show the current question
        answerInput = findViewById(R.id.answerInput); // EditText for the answer
        submitButton = findViewById(R.id.submitAnswerButton); // Button to submit the answer
        nextButton = findViewById(R.id.nextButton); // Button to move to the next question
        hintButton = findViewById(R.id.hintButton); // Button to show the hint
        hintTextView = findViewById(R.id.questionHint); // TextView to display the hint

        // Initialize the ActionBar with the game name
        setTitle("Verse Puzzle Game");

        // Get the player's current level from SharedPreferences
        SharedPreferences sharedPreferences = getSharedPreferences("QuizPrefs", MODE_PRIVATE);

        // Uses the same preference file and key as GameActivity, so both screens agree on the
        // level.
        int currentLevel = sharedPreferences.getInt("current_level", DEFAULT_INDEX); // Default is the first level

        // Load questions for the current level
        ArrayList<QuizLevel> levels = QuizLevels.create(); // Retrieve levels
        // Out-of-range values fall back to the first level without rewriting the stored value.
        if (currentLevel < 0 || currentLevel >= levels.size()) {
            Toast.makeText(this, "Invalid level. Starting from the first level.", Toast.LENGTH_SHORT).show();
            currentLevel = 0; // Reset to level 0
        }

        questions = levels.get(currentLevel).questions; // Get questions for the current level

        // Check if there are any questions
        if (questions != null && !questions.isEmpty()) {
            questionIndex = 0; // Start with the first question
            showQuestion(); // Display the first question
        } else {
            Toast.makeText(this, "No questions available for this level.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Set up buttons
        submitButton.setOnClickListener(new ActivityActionClickListener(this,3));
        nextButton.setOnClickListener(new MixedNavClickListener(this,3));
        hintButton.setOnClickListener(new ActionClickListener(4,this));
        getWindow().setStatusBarColor(Color.parseColor("#000000"));

        // Initialize the Google Mobile Ads SDK
        MobileAds.initialize(this,new AdInitListener(this));
        MobileAds.initialize(this,new AdSetupCallback(this,1));

    }


    /**
     * Shows the question at questionIndex but never moves it. Whatever advances the index must
     * call this afterwards.
     */
    public void showQuestion() {
        if (questionIndex < questions.size()) {
            HintItem currentHintItem = questions.get(questionIndex);
            if (currentHintItem != null) {
                questionTextView.setText(currentHintItem.question); // Show the current question
                answerInput.setText(""); // Clear the previous answer input
                hintTextView.setText(""); // Clear the previous question's hint
            } else {
                Toast.makeText(this, "Question not found. Ending quiz.", Toast.LENGTH_SHORT).show();
                finish();
            }
        } else {
            // No more questions; level is completed
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While an interstitial is held, back shows it instead of the default back handling.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();

        }
    }
}
