/*
 * Lists the stories that DataLoadRunnable mode 2 loads off the UI thread into books and
 * displayBooks. A tapped row indexes displayBooks, and openStory looks up the book's display title
 * from getChapters before opening RevisedVerseActivity. The intent carries the story's book id,
 * chapter number and starting position.
 */
package com.smart.missals.bible_nrsvce.completed;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import app.bible.VerseDatabaseHelper;
import app.bible.handlers.Book;
import app.handlers.DataLoadRunnable;

/**
 * Lists the Bible stories of nrsvce.db. A tapped story opens its chapter at the verse where it
 * starts.
 */
public class StoryActivity extends AppCompatActivity {
    public VerseDatabaseHelper bookLoader;
    /** Every story, loaded in the background by DataLoadRunnable mode 2. */
    public ArrayList<Book> books = new ArrayList<>();
    /** The stories shown in the list. */
    public ArrayList<Book> displayBooks = new ArrayList<>();
    public ListView storyListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_story);
        setTitle("Bible Stories");

        storyListView = findViewById(R.id.storyListView);
        // The row position indexes displayBooks, the shown list, not books.
        storyListView.setOnItemClickListener((parent, view, position, id) -> openStory(displayBooks.get(position)));
        bookLoader = new VerseDatabaseHelper(this);
        // Starts the background load with mode 2 so onCreate returns without waiting for the
        // database.
        Executors.newSingleThreadExecutor().execute(new DataLoadRunnable(this, 2));
    }

    /**
     * Opens the story's chapter in the NRSV verse screen, titled with its book's name.
     */
    public final void openStory(Book story) {
        String bookName = story.title;
        // Runs a fresh getChapters query on every tap. Each book with a matching id overwrites the
        // name, so the last match wins, and with no match the story's own title stays.
        for (Book book : bookLoader.getChapters()) {
            if (book.id == story.id) {
                bookName = book.title;
            }
        }
        Intent intent = new Intent(this, RevisedVerseActivity.class);
        // The keys RevisedVerseActivity reads: the book id, its name, the chapter number and the
        // verse position to open at.
        intent.putExtra("_ids", story.id);
        intent.putExtra("names", bookName);
        intent.putExtra("currentChapter", story.chapterNumber);
        intent.putExtra("positions", story.position);
        startActivity(intent);
    }
}
