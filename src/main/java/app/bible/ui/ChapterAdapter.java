/*
 * Shows chapters as item_chapter rows in a RecyclerView, each displaying the chapter number. The
 * constructor rejects a null context, list or listener. Each bound row gets a ChapterClickListener
 * that holds only its position and reports a tap through the listener's onChapterSelected, so the
 * receiver gets an index rather than a Chapter.
 */
package app.bible.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import listeners.BookSelectListener;

import java.util.ArrayList;
import java.util.List;

public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {
    public Context context;
    public List<Chapter> chapters;
    public BookSelectListener listener;


    /**
     * The raw ArrayList is stored unchecked in List<Chapter>, so every element must be a Chapter;
     * any other element type only fails with ClassCastException when its row is bound.
     */
    public ChapterAdapter(Context context, ArrayList chapters, BookSelectListener listener) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (chapters == null) {
            throw new IllegalArgumentException("Chapter list cannot be null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("Listener cannot be null");
        }
        this.context = context;
        this.chapters = chapters;
        this.listener = listener;
    }

    @Override
    public ChapterAdapter.ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so that context's theme
        // applies to the rows.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChapterAdapter.ChapterViewHolder holder, int position) {
        // For a position out of range the holder is left untouched, including any click listener
        // it kept from an earlier bind.
        if (chapters != null && position >= 0 && position < chapters.size()) {
            Chapter chapter = chapters.get(position);
            if (chapter != null) {
                holder.chapterTextView.setText(String.valueOf(chapter.number));
            } else {
                // A null chapter shows the unknown_chapters string but still gets a click listener
                // below.
                holder.chapterTextView.setText(R.string.unknown_chapters);
            }

            // A new listener on each bind keeps the position right for recycled views.
            holder.itemView.setOnClickListener(new ChapterClickListener(this, position));
        }
    }

    @Override
    public int getItemCount() {
        return chapters != null ? chapters.size() : 0;
    }

    /**
     * Static, so a holder keeps no reference to the adapter.
     */
    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterTextView;


        public ChapterViewHolder(View itemView) {
            super(itemView);
            chapterTextView = itemView.findViewById(R.id.chapterTextViews);


        }
    }
}
