/*
 * ArrayAdapter over items that binds each row to an icon and a background colour taken at the same
 * index from parallel arrays. A tap goes to a MenuClickListener built with the row position, the
 * constant 1 and this adapter. capitalize is a standalone string helper that the adapter does not
 * call.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.smart.missals.R;

import java.util.List;

import app.bible.MenuClickListener;

/**
 * Rows of the settings menu: an icon on its colour and a label. A tap runs the row's action through
 * MenuClickListener (contact, invite, feedback, rate, privacy, WhatsApp, Telegram, Facebook).
 */
public final class ShareHelper extends ArrayAdapter<String> {
    public final Context context;
    public final List<String> items;
    public final int[] iconIds;
    public final String[] backgroundColors;

    public ShareHelper(Context context, List<String> items, int[] iconIds, String[] backgroundColors) {
        // The layout id passed to super is only for the base class; getView below inflates
        // item_settings itself.
        super(context, R.layout.item_settings, items);
        this.context = context;
        this.items = items;
        this.iconIds = iconIds;
        this.backgroundColors = backgroundColors;
    }

    /** Upper-cases the first letter, e.g. "samsung" gives "Samsung". */
    public static String capitalize(String s) {
        // Null and empty input both give an empty string instead of throwing.
        if (s == null || s.isEmpty()) {
            return "";
        }
        char first = s.charAt(0);
        // A string that already starts upper-case is returned as it is; otherwise only the first
        // char changes, so "ab" gives "Ab" and "123" comes back unchanged.
        if (Character.isUpperCase(first)) {
            return s;
        }
        return Character.toUpperCase(first) + s.substring(1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(context).inflate(R.layout.item_settings, parent, false);
        }
        ImageView icon = row.findViewById(R.id.settingsIcon);
        TextView title = row.findViewById(R.id.settingsTitle);
        icon.setImageResource(iconIds[position]);
        icon.setBackgroundColor(Color.parseColor(backgroundColors[position]));
        title.setText(items.get(position));
        // A fresh listener on every bind keeps a recycled row's tap tied to its current position.
        row.setOnClickListener(new MenuClickListener(position, 1, this));
        return row;
    }
}
