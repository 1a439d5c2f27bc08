/*
 * Feeds verse search results to an adapter view. Each row shows the formatted verse text, with
 * every occurrence of the current query wrapped in a coloured font tag, plus a line giving the
 * book, chapter and verse. Rows are recycled through a holder stored in the view's tag. Each row
 * at or below the furthest position reached so far slides up and fades in.
 */
package app.bible;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.missals.R;

import formatting.VerseTextFormatter;

import java.util.ArrayList;
import java.util.regex.Pattern;

public final class SearchResultAdapter extends BaseAdapter {
    public final ArrayList<Verse> verses;
    public final Context context;
    /**
     * Must not be null, because getView calls isEmpty on it; the empty string turns highlighting
     * off.
     */
    public String searchQuery = "";  // Store the query for highlighting

    public SearchResultAdapter(Context context, ArrayList<Verse> verses) {
        this.context = context;
        this.verses = verses;
    }

    @Override
    public int getCount() {
        return verses.size();
    }

    @Override
    public Object getItem(int position) {
        return verses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Furthest position animated so far. Starting at -1 lets row 0 animate, while rows above it,
     * reached when scrolling back, appear without animation.
     */
    public int lastAnimatedPosition = -1;

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_items, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.txtTitle = convertView.findViewById(R.id.titleTextView);
            viewHolder.txtDetail = convertView.findViewById(R.id.detailsTextView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        Verse verse = verses.get(position);
        String displayedText = VerseTextFormatter.format(verse.text);

        // Highlighting the search query in the displayed text
        if (!searchQuery.isEmpty()) {
            String highlightColor = "#654a4e"; // You can change this color
            // Pattern.quote makes the query literal and (?i) ignores case, while $1 keeps the
            // text's own casing: the query "lord" turns "The Lord is" into "The <font
            // color='#654a4e'>Lord</font> is".
            displayedText = displayedText.replaceAll("(?i)(" + Pattern.quote(searchQuery) + ")",
                    "<font color='" + highlightColor + "'>$1</font>");
        }

        // Set the highlighted text in the TextView
        viewHolder.txtTitle.setText(Html.fromHtml(displayedText));
        // Reference line: bookName Ruth, chapter 2, position 4 gives "Ruth 2 : 4".
        viewHolder.txtDetail.setText(verse.bookName + " " + verse.chapterNumber + " : " + verse.position);

        // Animation logic
        if (position >= lastAnimatedPosition) {
            lastAnimatedPosition = position;
            convertView.setAlpha(0.0f);
            convertView.setTranslationY(200);  // Start from below

            convertView.animate()
                    .alpha(1.0f)
                    .translationY(0)
                    .setDuration(300)
                    .setInterpolator(new OvershootInterpolator())
                    .start();
        }

        return convertView;
    }

    public static final class ViewHolder {
        public TextView txtTitle;
        public TextView txtDetail;
    }
}
