/*
 * Supplies ListView rows for a list of Verse items, one row per element, reusing inflated rows
 * through a holder kept in each view's tag. getView copies Verse fields into the holder's views
 * and shows the card with a tinted button only when the verse has a highlight color; otherwise it
 * clears and hides the card.
 */
package app.bible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.smart.missals.R;

import formatting.VerseTextFormatter;

import java.util.ArrayList;

public final class HighlightAdapter extends BaseAdapter {

    public ArrayList<Verse> items;
    public Context context;

    public HighlightAdapter(Context context, ArrayList<Verse> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        // items must not be null; the constructor does not check it, and a null list throws here.
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than the verse.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        HighlightViewHolder holder;

        // Initialize holder and convertView
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.highlit_items, parent, false);
            holder = new HighlightViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already holds the holder set in the branch above, so its child
            // lookups are not repeated.
            holder = (HighlightViewHolder) convertView.getTag();
        }

        Verse data = items.get(position);

        // Set text for the views
        holder.nameView.setText(data.chapterTitle);  // Book name/title
        holder.labelView.setText(data.shortTitle + " : "); // Chapter number
        holder.verseView.setText(String.valueOf(data.totalVerses)); // Verse number
        // notes goes through VerseTextFormatter and is then parsed as HTML, so its tags are
        // rendered as styling instead of shown.
        holder.textView.setText(Html.fromHtml(VerseTextFormatter.format(data.notes))); // Verse text
        holder.dateView.setText(data.bookColor);

        // Handle highlight color
        if (data.highlight != null) {
            // highlight must be a form Color.parseColor accepts, such as #FFD700, or this throws
            // IllegalArgumentException.
            holder.fabView.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(data.highlight)));
            holder.cardView.setVisibility(View.VISIBLE);
        } else {
            // A recycled row may come from a highlighted verse, so both backgrounds are reset
            // before the card is hidden.
            holder.cardView.setCardBackgroundColor(Color.TRANSPARENT);
            holder.textView.setBackgroundColor(Color.TRANSPARENT);
            holder.cardView.setVisibility(View.GONE);  // Hide if no highlight is set
        }

        return convertView;
    }

    // ViewHolder Pattern for efficient ListView item rendering
    public static final class HighlightViewHolder {
        public TextView nameView;
        public TextView labelView;
        public TextView verseView;
        public TextView textView;
        public TextView dateView;
        public CardView cardView;
        public FloatingActionButton fabView;

        public HighlightViewHolder(View v) {
            nameView = v.findViewById(R.id.chapterName);
            labelView = v.findViewById(R.id.chapz);
            verseView = v.findViewById(R.id.verse);
            textView = v.findViewById(R.id.verseText);
            dateView = v.findViewById(R.id.datebookMarked);
            cardView = v.findViewById(R.id.parent);
            fabView = v.findViewById(R.id.fab);
        }
    }
}
