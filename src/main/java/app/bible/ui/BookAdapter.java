/*
 * Shows a list of Book objects in a RecyclerView, one item_book row per book with its title and
 * its chapter count. Each bound row gets a BookClickListener built from this adapter, the book and
 * its position, so a tap reaches the shared listener field through the adapter. The constructor
 * stores the list as given, so later changes to it show only after the adapter is notified.
 */
package app.bible.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import listeners.BookSelectListener;

import app.bible.handlers.Book;

import java.util.ArrayList;

public final class BookAdapter extends RecyclerView.Adapter<BookAdapter.BookViewHolder> {

    /**
     * May be null; getItemCount then reports zero, so no row is ever bound.
     */
    public ArrayList<Book> books;
    public BookSelectListener listener;

    public BookAdapter(ArrayList<Book> books, BookSelectListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public BookViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_book, parent, false);
        return new BookViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BookViewHolder holder, int position) {

        // A null entry shows "Unknown Book" in both text views instead of failing.
        Book book = books.get(position);
        holder.titleView.setText(book != null ? book.title : "Unknown Book");
        holder.subtitleView.setText(book != null ? book.totalChapters + " Chapters" : "Unknown Book");
        // A TextView must be selected before a marquee can scroll, if the layout enables one.
        holder.titleView.setSelected(true);
        // A new listener is made on each bind, so the captured book and position match what a
        // recycled row now shows.
        holder.itemView.setOnClickListener(new BookClickListener(this, book, position));
    }

    @Override
    public int getItemCount() {
        return books != null ? books.size() : 0;
    }

    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView subtitleView;

        public BookViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bookTextView);
            subtitleView = itemView.findViewById(R.id.bookSubtitleTextView);
        }
    }
}
