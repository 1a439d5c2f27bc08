package app.bible;

import android.view.View;

import app.bible.handlers.Book;
import listeners.BookSelectListener;

// ChapterClickListener for handling chapter click events
public final class ChapterClickListener implements View.OnClickListener {
    public final BookListAdapter adapter;
    public final Book chapter;
    public final int position;

    public ChapterClickListener(BookListAdapter adapter, Book chapter, int position) {
        this.adapter = adapter;
        this.chapter = chapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        BookListAdapter adapter = this.adapter;
        Book chapter = this.chapter;
        int position = this.position;

        // Reports the adapter position captured at bind time, not the Book itself. A null book
        // makes the click do nothing, and adapter.listener must not be null.
        if (chapter != null) {
            BookSelectListener listener = adapter.listener;
            listener.onChapterSelected(position);
        }
    }
}
