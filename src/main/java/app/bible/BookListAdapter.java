package app.bible;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.handlers.Book;
import listeners.BookSelectListener;

import com.smart.missals.R;

import java.util.ArrayList;

/**
 * Raw RecyclerView.Adapter, so holders are cast to BookViewHolder when bound.
 */
public final class BookListAdapter extends RecyclerView.Adapter {

    public ArrayList<Book> books;

    // Listener to handle book selection events
    public BookSelectListener listener;

    public BookListAdapter(ArrayList<Book> books, BookSelectListener listener) {
        this.books = books;
        this.listener = listener;
    }

    @Override
    public final int getItemCount() {
        // A null list counts as zero items.
        return books != null ? books.size() : 0;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflate layout for each item (title and subtitle)
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_book_revised, parent, false);
        return new BookViewHolder(itemView);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        BookViewHolder holder = (BookViewHolder) viewHolder;
        // Bind the book data (title and subtitle) to the views (TextView)
        Book book = books.get(position);
        String colorCode = book.bookColor;
        holder.titleView.setText(book.title);  // Set title
        // Color.parseColor accepts "#RRGGBB" or "#AARRGGBB", e.g. "#654a4e". A null or malformed
        // bookColor throws IllegalArgumentException.
        holder.titleView.setTextColor(Color.parseColor(colorCode)); // Set text color from database

        // The count is printed as is, e.g. 50 gives "50 Chapters".
        holder.subtitleView.setText(book.totalChapters + " Chapters");  // Set subtitle

        // A TextView marquee scrolls only while the view is selected.
        holder.titleView.setSelected(true);

        // Set up click listener to notify selected book
        holder.itemView.setOnClickListener(new ChapterClickListener(this, book, position));
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    public final class BookViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;    // TextView for book title
        public TextView subtitleView; // TextView for book subtitle

        public BookViewHolder(@NonNull View itemView) {
            super(itemView);
            // Use findViewById to reference the TextViews from the inflated layout
            titleView = itemView.findViewById(R.id.bookTextView);
            subtitleView = itemView.findViewById(R.id.bookSubtitleTextView);
        }
    }
}
