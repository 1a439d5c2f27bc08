/*
 * Shows saved bookmarks as rows inflated from bookmark_item. Each row's view holder keeps
 * references to five TextViews. onBindViewHolder fills them from the Bookmark at that position,
 * using fallback text for missing fields. A null item blanks the row and removes its click
 * handler. A non-null item gets a DialogAndBookmarkClickListener built with this adapter and that
 * bookmark.
 */
package com.smart.missals.bible_nrsvce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import formatting.VerseTextFormatter;

import java.util.ArrayList;
import java.util.List;

import app.handlers.DialogAndBookmarkClickListener;

import app.bible.handlers.Bookmark;

/**
 * The three public fields are set by the constructor; items is read on every bind and count.
 */
public final class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkViewHolder> {

    public Context context;
    public List<Bookmark> items;
    public BookmarkClickListener clickListener;

    @Override
    public final void onBindViewHolder(BookmarkViewHolder holder, int position) {
        // A position outside 0 to size-1 returns at once and leaves the row showing whatever it
        // last held.
        if (position < 0 || position >= items.size()) {
            return;
        }

        Bookmark item = items.get(position);
        if (item != null) {
            BookmarkViewHolder viewHolder = holder;
            viewHolder.chapterName.setText(item.bookName != null ? item.bookName : "Unknown Book");
            // Worked example: chapter 3 and verse 16 give the two labels "3 : " and "16 ".
            viewHolder.chapterLabel.setText(item.chapterNumber + " : ");
            viewHolder.verseNumber.setText(item.versePosition + " ");
            String verseText = item.verseText;
            // When VerseTextFormatter.format returns null, the row shows "No Verse Text" instead.
            viewHolder.verseText.setText(VerseTextFormatter.format(verseText) != null ? VerseTextFormatter.format(verseText) : "No Verse Text");
            viewHolder.dateText.setText(item.timestamp != null ? item.timestamp : "No Timestamp");
            // The listener is replaced on every bind, so a recycled row never keeps the previous
            // bookmark's handler.
            viewHolder.itemView.setOnClickListener(new DialogAndBookmarkClickListener(2,this,item));
        } else {
            // Set empty values and no click listener if the item is null
            BookmarkViewHolder viewHolder2 = holder;
            viewHolder2.chapterName.setText("");
            viewHolder2.chapterLabel.setText("");
            viewHolder2.verseNumber.setText("");
            viewHolder2.verseText.setText("");
            viewHolder2.dateText.setText("");
            // Recycled rows keep their old text and listener, so a null item must clear both or it
            // would show and act on another bookmark.
            viewHolder2.itemView.setOnClickListener(null);
        }
    }

    public BookmarkAdapter(Context context, ArrayList<Bookmark> items, BookmarkClickListener clickListener) {
        this.context = context;
        // A null list becomes an empty one, so getItemCount reports 0 instead of failing.
        this.items = items != null ? items : new ArrayList<>();
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final BookmarkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(this.context).inflate(R.layout.bookmark_item, parent, false);
        return new BookmarkViewHolder(view);
    }

    public interface BookmarkClickListener { }

    public static final class BookmarkViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterLabel;
        public TextView chapterName;
        public TextView dateText;
        public TextView verseNumber;
        public TextView verseText;

        public BookmarkViewHolder(View itemView) {
            super(itemView);
            this.chapterName = itemView.findViewById(R.id.chapterName);
            // The chapter label view has the layout id chapz.
            this.chapterLabel = itemView.findViewById(R.id.chapz);
            this.verseNumber = itemView.findViewById(R.id.verse);
            this.verseText = itemView.findViewById(R.id.verseText);
            this.dateText = itemView.findViewById(R.id.datebookMarked);
        }
    }
}
