/*
 * ListView adapter over two lists of hymn JSON objects. Count, items and row views always come
 * from filteredItems. SearchTextWatcher rebuilds filteredItems from allItems and calls
 * notifyDataSetChanged, and ItemClickListener indexes filteredItems with the tapped position. That
 * index is right because the list shows exactly that list.
 */
package audiohymns;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.smart.missals.R;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Hymn list rows (title and author). allItems holds every hymn read from R.raw.songs;
 * filteredItems is what the list shows (all of them, or the search matches).
 */
public final class AudioHymnAdapter extends BaseAdapter {
    public final Activity activity;
    public ArrayList<JSONObject> allItems;
    public ArrayList<JSONObject> filteredItems;

    @SuppressWarnings("unchecked")
    public AudioHymnAdapter(Activity activity, ArrayList items) {
        this.activity = activity;
        this.allItems = new ArrayList<JSONObject>(items);
        this.filteredItems = new ArrayList<JSONObject>(items);
    }

    @Override
    public int getCount() {
        return filteredItems.size();
    }

    @Override
    public Object getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow screen order and change when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row from ListView is reused, and a new one is inflated only when none is
        // passed.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.audio_hymn_item, parent, false);
        }
        // optString gives blank text for a missing title or author, so such a row shows nothing
        // there instead of throwing.
        JSONObject hymn = filteredItems.get(position);
        ((TextView) convertView.findViewById(R.id.hymnTitle)).setText(hymn.optString("title"));
        ((TextView) convertView.findViewById(R.id.hymnAuthor)).setText(hymn.optString("author"));
        return convertView;
    }
}
