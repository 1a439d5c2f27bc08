/*
 * RecyclerView adapter over the NJB bookmark list. onBindViewHolder fills five text views from a
 * Bookmark and gives each row a fresh BookmarkClickListener that holds this adapter, the bookmark
 * and kind 0. The context is used to inflate rows, and the listener is kept for the screen that
 * owns the list.
 */
package com.smart.missals.bible_njb;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.handlers.Bookmark;
import app.bible.handlers.BookmarkClickListener;

/**
 * Binds NJB bookmark rows; a tapped row opens its verse through BookmarkClickListener kind 0.
 */
public final class BookmarksAdapter extends RecyclerView.Adapter<BookmarksAdapter.BookmarkViewHolder> {
    public final Context context;
    public final ArrayList<Bookmark> bookmarks;
    public final Listener listener;

    public BookmarksAdapter(Context context, ArrayList<Bookmark> bookmarks, Listener listener) {
        this.context = context;
        // The adapter keeps the caller's list object rather than a copy, so changes the activity
        // makes to that list show after a notify call.
        this.bookmarks = bookmarks;
        this.listener = listener;
    }

    @Override
    public BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookmarkViewHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);
        holder.chapterName.setText(bookmark.bookName);
        // With chapter 3 and verse 16, the two views show "3 : " and "16 ", so the pair reads as 3
        // : 16.
        holder.chapterView.setText(bookmark.chapterNumber + " : ");
        holder.verseView.setText(bookmark.versePosition + " ");
        holder.verseTextView.setText(bookmark.verseText);
        holder.dateView.setText(bookmark.timestamp);
        // A new listener is set on every bind. Recycling a row replaces the old listener, so a
        // reused row never opens the verse it showed before.
        holder.itemView.setOnClickListener(new BookmarkClickListener(this, bookmark, 0));
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    /**
     * Implemented by the screen that shows the list; it also starts the verse screen.
     */
    public interface Listener {
    }

    /**
     * Holds the five row TextViews, looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public final TextView chapterName, chapterView, verseView, verseTextView, dateView;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            chapterName = itemView.findViewById(R.id.chapterName);
            chapterView = itemView.findViewById(R.id.chapz);
            verseView = itemView.findViewById(R.id.verse);
            verseTextView = itemView.findViewById(R.id.verseText);
            dateView = itemView.findViewById(R.id.datebookMarked);
        }
    }
}
