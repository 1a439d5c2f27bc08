/*
 * Shows the bookmarks of BookmarkDbHelper, read once in onCreate, in a RecyclerView and acts as
 * the adapter's click listener. The empty text is shown or hidden once from that first read.
 * "Delete All" shows a ConfirmDeleteDialog whose listener, BookmarksConfirmDeleteListener, gets
 * this activity.
 */
package com.smart.missals.bible_nrsvce;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.BookmarkDbHelper;
import app.bible.handlers.Bookmark;

/**
 * Lists the saved NRSV-CE verses of bookmarks_nrsv.db. A row opens its verse; "Delete All" asks
 * first and then empties the table.
 */
public class RevisedBookmarksActivity extends AppCompatActivity implements BookmarkAdapter.BookmarkClickListener {
    public BookmarkDbHelper databaseHelper;
    public ArrayList<Bookmark> bookmarks;
    public BookmarkAdapter bookmarkAdapter;
    public RecyclerView bookmarksRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        setTitle("Bookmarks");

        databaseHelper = new BookmarkDbHelper(this);
        // A single read on the UI thread; nothing in this class reloads the list afterward.
        bookmarks = Bookmark.readAll(databaseHelper);

        bookmarksRecyclerView = findViewById(R.id.bookmarksRecyclerView);
        bookmarkAdapter = new BookmarkAdapter(this, bookmarks, this);
        bookmarksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookmarksRecyclerView.setAdapter(bookmarkAdapter);

        TextView emptyText = findViewById(R.id.emptyBookmarksText);
        // Set once from the initial list, so it does not follow later changes made here.
        emptyText.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);

        Button deleteAllButton = findViewById(R.id.deleteAllButton);
        deleteAllButton.setOnClickListener(v -> {
            // A new dialog is built on each click, and its listener is set before show so the
            // confirmation can reach this activity.
            ConfirmDeleteDialog dialog = new ConfirmDeleteDialog();
            dialog.listener = new BookmarksConfirmDeleteListener(this);
            dialog.show(getSupportFragmentManager(), "confirm_delete");
        });
    }
}
