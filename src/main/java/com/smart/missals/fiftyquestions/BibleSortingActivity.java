package com.smart.missals.fiftyquestions;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.QuestionTimer;
import app.quiz.QuizQuestion;

import com.smart.missals.R;

import java.util.ArrayList;

public class BibleSortingActivity extends AppCompatActivity {
    /**
     * Points one past the question on screen, because showNextQuestion advances it right after
     * display. checkAnswer therefore reads questionIndex - 1.
     */
    public int questionIndex = 0; // Start from the first question
    public ArrayList<QuizQuestion> currentQuestions; // Questions for the current level
    public int levelIndex = 0; // Current level index

    public TextView questionText;
    public Button option1Button, option2Button, option3Button, option4Button, nextButton;
    public ProgressBar timerProgressBar;

    public boolean answered = false; // To check if the question is answered
    public ArrayList<QuizQuestion[]> levels; // Levels and their questions
    public int score = 0; // Track the user's score
    public QuestionTimer timer; // The running question's timer

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bible_sorting);

        // Initialize UI components
        questionText = findViewById(R.id.questionText);
        TextView levelText = findViewById(R.id.levelText);
        option1Button = findViewById(R.id.option1);
        option2Button = findViewById(R.id.option2);
        option3Button = findViewById(R.id.option3);
        option4Button = findViewById(R.id.option4);
        nextButton = findViewById(R.id.nextButton);
        timerProgressBar = findViewById(R.id.timerProgressBar);

        // Initialize levels
        levels = new ArrayList<>();
        // Each answer must equal one option's text exactly. checkAnswer matches on button text, so
        // a mismatch marks every pick wrong and highlights nothing.
        levels.add(new QuizQuestion[]{
                new QuizQuestion("Which book comes after Exodus?", "Leviticus", "Genesis", "Numbers", "Deuteronomy", "Leviticus"),
                new QuizQuestion("Which book is known for its poetry?", "Psalms", "Job", "Proverbs", "Ecclesiastes", "Psalms"),
                new QuizQuestion("How many books are in the New Testament?", "27", "39", "66", "24", "27"),
                new QuizQuestion("Who led the Israelites into the Promised Land?", "Joshua", "Moses", "David", "Solomon", "Joshua"),
                new QuizQuestion("What language was the Old Testament primarily written in?", "Hebrew", "Greek", "Latin", "Arabic", "Hebrew"),
                new QuizQuestion("Which book tells the story of creation?", "Genesis", "Exodus", "Leviticus", "Numbers", "Genesis"),
                new QuizQuestion("What is the shortest book in the New Testament?", "2 John", "3 John", "Philemon", "Jude", "2 John"),
                new QuizQuestion("Who was swallowed by a large fish?", "Jonah", "Joseph", "Daniel", "Elijah", "Jonah"),
                new QuizQuestion("What instrument did David play?", "Harp", "Lute", "Flute", "Drum", "Harp"),
                new QuizQuestion("What is the last book of the Old Testament?", "Malachi", "Matthew", "Daniel", "Revelation", "Malachi")
        });

        levels.add(new QuizQuestion[]{
                new QuizQuestion("Which Gospel is the shortest?", "Mark", "Matthew", "Luke", "John", "Mark"),
                new QuizQuestion("What sign did God give Noah?", "Rainbow", "Star", "Dove", "Cloud", "Rainbow"),
                new QuizQuestion("Who was the first king of Israel?", "Saul", "David", "Solomon", "Samuel", "Saul"),
                new QuizQuestion("How many days did Jesus fast?", "40", "30", "50", "60", "40"),
                new QuizQuestion("In which book is the Sermon on the Mount found?", "Matthew", "Luke", "Mark", "John", "Matthew"),
                new QuizQuestion("Who betrayed Jesus for thirty pieces of silver?", "Judas Iscariot", "Peter", "John", "Thomas", "Judas Iscariot"),
                new QuizQuestion("What is the fruit of the Spirit?", "Love, Joy, Peace", "Happiness", "Kindness", "Patience", "Love, Joy, Peace"),
                new QuizQuestion("Which prophet confronted King Ahab?", "Elijah", "Isaiah", "Jeremiah", "Ezekiel", "Elijah"),
                new QuizQuestion("Who wrote most of the New Testament?", "Paul", "Peter", "John", "Luke", "Paul"),
                new QuizQuestion("Where was Jesus born?", "Bethlehem", "Nazareth", "Jerusalem", "Capernaum", "Bethlehem")
        });

        // Initialize currentQuestions list
        currentQuestions = new ArrayList<>();

        // Load the first question
        showNextQuestion();

        // Set up Next button functionality
        nextButton.setOnClickListener(v -> showNextQuestion());
    }

    /**
     * Shows the question at questionIndex. At the end of a level it advances levelIndex and either
     * finishes or loads the next level, recursing once per level change.
     */
    public void showNextQuestion() {
        // Load the questions of the current level when the list is empty and a level is left
        if (currentQuestions.isEmpty() && levelIndex < levels.size()) {
            currentQuestions = new ArrayList<>();
            for (QuizQuestion question : levels.get(levelIndex)) {
                currentQuestions.add(question);
            }
            questionIndex = 0; // Reset question index
        }

        // Show the next question from the current level
        if (questionIndex < currentQuestions.size()) {
            QuizQuestion question = currentQuestions.get(questionIndex);

            // Update UI with the question and options
            questionText.setText(question.question);
            option1Button.setText(question.option1);
            option2Button.setText(question.option2);
            option3Button.setText(question.option3);
            option4Button.setText(question.option4);

            option1Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            option2Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            option3Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            option4Button.setBackgroundColor(getResources().getColor(R.color.colorPrimary));

            // Reset UI elements
            nextButton.setVisibility(View.GONE);
            option1Button.setEnabled(true);
            option2Button.setEnabled(true);
            option3Button.setEnabled(true);
            option4Button.setEnabled(true);
            answered = false; // Reset the answered state

            // Reset and start the timer
            timerProgressBar.setProgress(30);
            if (timer != null) timer.cancel(); // Only the shown question's timer runs
            timer = new QuestionTimer(this);
            timer.start();

            // Advanced on display, not on answer. Until the next call, the shown question sits at
            // questionIndex - 1.
            questionIndex++;

            option1Button.setEnabled(true);
            option2Button.setEnabled(true);
            option3Button.setEnabled(true);
            option4Button.setEnabled(true);

            // Set OnClickListeners for the options
            option1Button.setOnClickListener(v -> checkAnswer(option1Button));
            option2Button.setOnClickListener(v -> checkAnswer(option2Button));
            option3Button.setOnClickListener(v -> checkAnswer(option3Button));
            option4Button.setOnClickListener(v -> checkAnswer(option4Button));
        } else {
            // Move to the next level after all questions in the current level are answered
            levelIndex++;

            // If all levels are completed, show a completion message
            if (levelIndex >= levels.size()) {
                Toast.makeText(this, "Quiz Finished! Your Score: " + score, Toast.LENGTH_LONG).show();
                finish();
            } else {
                // Clear the current questions and load the next level
                currentQuestions.clear();
                // The list is empty at this point, so the reload branch fills it from the new
                // levelIndex and resets questionIndex to 0.
                showNextQuestion(); // Call the method again to load the next level

            }
        }
    }

    public void checkAnswer(Button selectedButton) {
        // This guard and the disabled buttons below keep a double tap from scoring twice.
        if (answered) return; // If already answered, do nothing

        // Get the correct answer for the current question
        QuizQuestion currentQuestion = currentQuestions.get(questionIndex - 1);
        answered = true;
        if (selectedButton.getText().equals(currentQuestion.answer)) {
            score++;
            selectedButton.setBackgroundColor(Color.parseColor("#1E90FF"));
            Toast.makeText(this, "Correct!", Toast.LENGTH_SHORT).show();
        } else {
            selectedButton.setBackgroundColor(Color.RED);
            Toast.makeText(this, "Wrong! Correct answer: " + currentQuestion.answer, Toast.LENGTH_SHORT).show();

            // Highlight the correct answer
            if (currentQuestion.answer.equals(option1Button.getText())) {
                option1Button.setBackgroundColor(Color.parseColor("#1E90FF"));
            } else if (currentQuestion.answer.equals(option2Button.getText())) {
                option2Button.setBackgroundColor(Color.parseColor("#1E90FF"));
            } else if (currentQuestion.answer.equals(option3Button.getText())) {
                option3Button.setBackgroundColor(Color.parseColor("#1E90FF"));
            } else if (currentQuestion.answer.equals(option4Button.getText())) {
                option4Button.setBackgroundColor(Color.parseColor("#1E90FF"));
            }


        }

        // Show the "Next" button after answering
        nextButton.setVisibility(View.VISIBLE);

        // Disable option buttons after answering
        option1Button.setEnabled(false);
        option2Button.setEnabled(false);
        option3Button.setEnabled(false);
        option4Button.setEnabled(false);
    }
}
