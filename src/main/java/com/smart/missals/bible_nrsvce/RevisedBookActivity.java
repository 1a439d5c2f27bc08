/*
 * Shows every book from the helper's default database in a RecyclerView; this activity is the
 * adapter's BookSelectListener. A tapped row comes back as onChapterSelected with its index into
 * books, which opens RevisedChapterActivity with that book's id, title, short title and verse
 * total. The stories and search buttons open their own screens.
 */
package com.smart.missals.bible_nrsvce;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.BookListAdapter;
import app.bible.VerseDatabaseHelper;
import app.bible.handlers.Book;
import app.handlers.ActivityActionClickListener;
import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Lists the NRSV-CE books, each title in its book colour, and opens the chapter grid of the tapped
 * book. Buttons open the stories and the search.
 */
public class RevisedBookActivity extends AppCompatActivity implements BookSelectListener {
    public RecyclerView bookRecyclerView;
    public BookListAdapter bookListAdapter;
    public VerseDatabaseHelper dbHelper;
    public ArrayList<Book> books;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_revised);
        setTitle("NRSV-Catholic Edition");

        // No file name is passed, so the helper's default database is used, unlike the NJB
        // screen's "bible.db".
        dbHelper = new VerseDatabaseHelper(this);
        // Read once; the order of this list fixes the row positions the adapter reports back.
        books = dbHelper.getChapters();

        bookRecyclerView = findViewById(R.id.bookRecyclerView);
        // The activity is passed as the listener, so each row tap comes back to onChapterSelected.
        bookListAdapter = new BookListAdapter(books, this);
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookRecyclerView.setAdapter(bookListAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(bookRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        Button storiesButton = findViewById(R.id.storiesButton);
        // Mode 2 selects the stories action of the shared listener.
        storiesButton.setOnClickListener(new ActivityActionClickListener(this, 2));
        Button searchButton = findViewById(R.id.searchButton);
        searchButton.setOnClickListener(v -> startActivity(new Intent(this, RevisedSearchActivity.class)));
    }

    @Override
    public final void onChapterSelected(int position) {
        // position indexes books, the same list handed to the adapter.
        Book book = books.get(position);
        Intent intent = new Intent(this, RevisedChapterActivity.class);
        // These four keys are the extras the chapter screen receives.
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerse);
        startActivity(intent);
    }
}
