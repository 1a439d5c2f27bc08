/*
 * Feeds a list view from a list of Verse records, one inflated item_progress row per entry. Each
 * row's single text is the book name, the word Chapter and the chapter number: bookName Genesis
 * with chapterNumber 3 reads "Genesis Chapter 3". Row ids are plain list positions. The list is
 * held by reference, so edits the owner makes to it are what the next getView call reads.
 */
package progress;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.Verse;

/**
 * Lists completed chapters, one "<book> Chapter <n>" row each. Items hold bookName and
 * chapterNumber.
 */
public final class ProgressAdapter extends BaseAdapter {
    public final Context context;
    public final ArrayList<Verse> items;

    public ProgressAdapter(Context context, ArrayList<Verse> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView inflates a new row; a recycled row is reused, and its text is
        // set again below so it never shows the previous entry's chapter.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_progress, parent, false);
        }
        Verse chapter = items.get(position);
        TextView title = convertView.findViewById(R.id.progressChapterText);
        title.setText(chapter.bookName + " Chapter " + chapter.chapterNumber);
        return convertView;
    }
}
