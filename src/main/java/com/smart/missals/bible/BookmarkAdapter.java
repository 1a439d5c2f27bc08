/*
 * Shows a list of Bookmark records as RecyclerView rows inflated from bookmark_item. Each bind
 * fills five text views with the book name, chapter, verse number, verse text and timestamp,
 * substituting placeholder text for null strings, and gives the row a BookmarkClickListener built
 * with this adapter and that bookmark. The constructor keeps the caller's list itself, so
 * getItemCount and each bind read its current contents, and the caller must notify the adapter
 * after changing it.
 */
package com.smart.missals.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;
import java.util.List;

import app.bible.handlers.Bookmark;
import app.bible.ui.BookmarkClickListener;

public final class BookmarkAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<Bookmark> bookmarks;
    public BookmarkAdapter.BookmarkListener listener;

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks, BookmarkListener listener) {
        this.context = context;
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's own width and height apply.
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared raw, so the holder arrives as the base type; the cast holds
        // because onCreateViewHolder creates only BookmarkViewHolder instances.
        BookmarkViewHolder viewHolder = (BookmarkViewHolder) holder;

        if (position < 0 || position >= bookmarks.size()) {
            return;
        }
        Bookmark bookmark = bookmarks.get(position);
        if (bookmark != null) {
            viewHolder.chapterName.setText(bookmark.bookName != null ? bookmark.bookName : "Unknown Book");
            // Chapter and verse read together as a reference: chapter 3, verse 16 shows "3 : "
            // followed by "16 ".
            viewHolder.chapterView.setText(bookmark.chapterNumber + " : ");
            viewHolder.verseView.setText(String.valueOf(bookmark.versePosition + " "));
            viewHolder.verseTextView.setText(bookmark.verseText != null ? bookmark.verseText : "No Verse Text");
            viewHolder.dateView.setText(bookmark.timestamp != null ? bookmark.timestamp : "No Timestamp");

            // A new listener on each bind replaces the one left by the row's previous bookmark.
            viewHolder.itemView.setOnClickListener(new BookmarkClickListener(this, bookmark));
        } else {
            // A null entry blanks every text field and drops the click listener, so a recycled row
            // keeps neither the previous bookmark's text nor its tap.
            viewHolder.chapterName.setText("");
            viewHolder.chapterView.setText("");
            viewHolder.verseView.setText("");
            viewHolder.verseTextView.setText("");
            viewHolder.dateView.setText("");
            viewHolder.itemView.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterName, chapterView, verseView, verseTextView, dateView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            chapterView = itemView.findViewById(R.id.chapz);
            verseView = itemView.findViewById(R.id.verse);
            verseTextView = itemView.findViewById(R.id.verseText);
            dateView = itemView.findViewById(R.id.datebookMarked);
        }
    }


    public interface BookmarkListener {
    }


}
