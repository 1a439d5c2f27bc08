/*
 * Forwards a tap on a book row to the adapter's selection listener, passing the row position
 * captured when the row was bound.
 */
package app.bible;

import android.view.View;

import app.bible.handlers.Book;

// ChapterClickListener for handling chapter click events
public final class ChapterClickListener implements View.OnClickListener {
    public final BookListAdapter adapter;
    public final Book book;
    public final int position;

    public ChapterClickListener(BookListAdapter adapter, Book book, int position) {
        this.adapter = adapter;
        this.book = book;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        if (book != null) {
            // adapter.listener is read at tap time, so reassigning it affects rows that are
            // already bound.
            adapter.listener.onChapterSelected(position);
        }
    }
}
