package app.bible;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;
import java.util.List;

import listeners.BookSelectListener;

/**
 * Adapter for displaying a list of chapters in a RecyclerView.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<ChapterAdapter.ChapterViewHolder> {

    /**
     * The constructor rejects null, but these fields are public and mutable, so the bind and count
     * methods below still check for null.
     */
    public List<IntPair> chapters;
    public BookSelectListener listener;
    public Context context;

    /**
     * Constructor to initialize the adapter.
     *
     * @param context  The context for the adapter.
     * @param chapters The list of chapters to display.
     * @param listener The listener for chapter selection.
     */
    public ChapterAdapter(Context context, ArrayList<IntPair> chapters, BookSelectListener listener) {
        // A null argument fails at construction time rather than on first bind or click.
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

    /**
     * Binds data to the ViewHolder for the specified position.
     *
     * @param holder   The ViewHolder to bind the data to.
     * @param position The position of the item in the adapter.
     */
    @Override
    public final void onBindViewHolder(ChapterViewHolder holder, int position) {
        // An out-of-range position returns without touching the holder, so a recycled view keeps
        // its previous text and click listener.
        if (chapters == null || position < 0 || position >= chapters.size()) {
            // Position out of range
            return;
        }

        IntPair chapter = chapters.get(position);

        // A null entry shows the placeholder but still gets a kind-0 listener. That listener
        // passes the position, not the pair, to onChapterSelected.
        if (chapter != null) {
            // Show the second value of the IntPair as text
            holder.chapterText.setText(String.valueOf(chapter.second));
        } else {
            holder.chapterText.setText(R.string.unknown_chapters);
        }

        // Set click listener for chapter selection
        holder.itemView.setOnClickListener(new MenuClickListener(position, 0, this));
    }

    /**
     * Returns the total number of items in the adapter.
     *
     * @return The total number of chapters.
     */
    @Override
    public final int getItemCount() {
        // Reports an empty list rather than throwing when chapters was set to null after
        // construction.
        return chapters != null ? chapters.size() : 0;
    }

    /**
     * Creates a new ViewHolder for the RecyclerView.
     *
     * @param parent   The parent view group.
     * @param viewType The type of the view holder.
     * @return A new instance of ChapterViewHolder.
     */
    @Override
    public final ChapterAdapter.ChapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself. The parent is
        // passed only so that layout params resolve.
        View view = LayoutInflater.from(context).inflate(R.layout.item_chapter, parent, false);
        return new ChapterViewHolder(view);
    }

    /**
     * ViewHolder class for displaying chapters.
     */
    public static final class ChapterViewHolder extends RecyclerView.ViewHolder {
        public TextView chapterText;

        /**
         * Constructor for the ViewHolder.
         *
         * @param itemView The view for the item.
         */
        public ChapterViewHolder(View itemView) {
            super(itemView);
            // If the layout lacks this id, chapterText is null and binding throws.
            chapterText = itemView.findViewById(R.id.chapterTextViews);
        }
    }

}
