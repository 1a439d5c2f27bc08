/*
 * NJB book list. Books come from bible.db through getChapters and are shown in a vertical
 * RecyclerView with over-scroll bounce. Taps return through BookSelectListener and open this
 * package's ChapterActivity with the book's id, title, short title and verse total. A search
 * button is also wired here, and openSearch starts this package's SearchActivity.
 */
package com.smart.missals.bible_njb;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.VerseDatabaseHelper;
import app.bible.handlers.Book;
import app.bible.ui.BookAdapter;
import app.handlers.MultiActionClickListener2;
import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Lists the books of the NJB edition and opens the chapter grid of the tapped book. The search
 * button opens the NJB search.
 */
public class BookActivity extends AppCompatActivity implements BookSelectListener {
    public RecyclerView bookRecyclerView;
    public BookAdapter bookAdapter;
    public VerseDatabaseHelper bookLoader;
    public ArrayList<Book> books;
    public Button searchButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_njb);
        setTitle("The Bible (NJB)");

        bookLoader = new VerseDatabaseHelper(this, "bible.db");
        // The books are loaded once on the UI thread. The same list feeds the adapter and is
        // indexed in onChapterSelected, so positions match.
        books = bookLoader.getChapters();

        bookRecyclerView = findViewById(R.id.bookRecyclerView);
        bookAdapter = new BookAdapter(books, this);
        bookRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookRecyclerView.setAdapter(bookAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(bookRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        searchButton = findViewById(R.id.searchButton);
        // The handler receives kind 3 and this activity. Which action kind 3 runs is decided
        // inside MultiActionClickListener2.
        searchButton.setOnClickListener(new MultiActionClickListener2(3, this));
    }

    /**
     * The search button: opens the NJB search screen.
     */
    public final void openSearch() {
        // SearchActivity resolves to the class in this package, the NJB search.
        startActivity(new Intent(this, SearchActivity.class));
    }

    @Override
    public final void onChapterSelected(int position) {
        // The position equals the index in books because the adapter holds this same list.
        Book book = books.get(position);
        // ChapterActivity also resolves to this package's class, so the NJB chapter grid opens,
        // not the other edition's.
        Intent intent = new Intent(this, ChapterActivity.class);
        // The receiving screen must read the book under these same keys.
        intent.putExtra("book_id", book.id);
        intent.putExtra("book_name", book.title);
        intent.putExtra("short_title", book.shortTitle);
        intent.putExtra("total_verse", book.totalVerse);
        startActivity(intent);
    }
}
