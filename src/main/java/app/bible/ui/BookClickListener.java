/*
 * Click listener built for each book row that passes only the stored position to the adapter's
 * listener.onChapterSelected; the Book is checked for null but never passed on.
 */
package app.bible.ui;

import android.view.View;

import app.bible.handlers.Book;

/**
 * Reports a tapped book row by the position captured at bind time. A null book makes the tap do
 * nothing.
 */
public final class BookClickListener implements View.OnClickListener {
    public final BookAdapter adapter;
    public final Book book;
    public final int position;

    public BookClickListener(BookAdapter adapter, Book book, int position) {
        this.adapter = adapter;
        this.book = book;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (book != null) {
            // position is fixed when the listener is made, so a new one must be set on each bind.
            adapter.listener.onChapterSelected(position);
        }
    }
}
