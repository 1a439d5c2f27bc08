/*
 * NJB bookmarks screen. Bookmark.readAll loads the rows once in onCreate into a RecyclerView
 * through BookmarksAdapter, with an empty message when there are none. Delete All opens
 * DeletionDialog, and DeletionCallback gives that dialog a way back to this activity's
 * databaseHelper.
 */
package com.smart.missals.bible_njb;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.handlers.Bookmark;
import app.bible.handlers.BookmarksDatabaseHelper;

/**
 * Lists the saved NJB verses. A row opens its verse; "Delete All" asks first and then empties the
 * table.
 */
public class BookmarksActivity extends AppCompatActivity implements BookmarksAdapter.Listener {
    public BookmarksDatabaseHelper databaseHelper;
    public ArrayList<Bookmark> bookmarks;
    public BookmarksAdapter bookmarksAdapter;
    public RecyclerView bookmarksRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        setTitle("Bookmarks");

        databaseHelper = new BookmarksDatabaseHelper(this);
        // Read once, so the list reflects the table as it was when the screen opened.
        bookmarks = Bookmark.readAll(databaseHelper);

        bookmarksRecyclerView = findViewById(R.id.bookmarksRecyclerView);
        // The activity is passed as both the Context for inflating rows and the adapter's
        // Listener.
        bookmarksAdapter = new BookmarksAdapter(this, bookmarks, this);
        bookmarksRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        bookmarksRecyclerView.setAdapter(bookmarksAdapter);

        TextView emptyText = findViewById(R.id.emptyBookmarksText);
        // Computed only here, so the message keeps the state the list had at creation.
        emptyText.setVisibility(bookmarks.isEmpty() ? View.VISIBLE : View.GONE);

        Button deleteAllButton = findViewById(R.id.deleteAllButton);
        deleteAllButton.setOnClickListener(v -> {
            DeletionDialog dialog = new DeletionDialog();
            // DeletionDialog casts this listener back to DeletionCallback to reach databaseHelper
            // when Yes is pressed, so it must be that type.
            dialog.listener = new DeletionCallback(this);
            dialog.show(getSupportFragmentManager(), "confirm_delete");
        });
    }
}
