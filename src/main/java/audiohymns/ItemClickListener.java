/*
 * Item-click handler for the hymn list. It finds the tapped hymn in the adapter's filteredItems,
 * copies its fields into Intent extras and starts AudioHymnBookReaderMainActivity.
 */
package audiohymns;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.missals.hymns.AudioHymnBookMainActivity;
import com.smart.missals.hymns.AudioHymnBookReaderMainActivity;

import org.json.JSONObject;

/**
 * Opens the tapped hymn in the reader with its url, file, content, title, author, key and
 * position.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final AudioHymnBookMainActivity activity;

    public ItemClickListener(AudioHymnBookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // filteredItems is indexed, not allItems, because position counts the rows on screen.
        // During a search, row 0 may be any hymn.
        JSONObject hymn = activity.adapter.filteredItems.get(position);
        Intent intent = new Intent(activity, AudioHymnBookReaderMainActivity.class);
        // Every field goes through optString, so a missing key sends blank text instead of null or
        // an exception.
        intent.putExtra("url", hymn.optString("url"));
        intent.putExtra("file", hymn.optString("file"));
        intent.putExtra("content", hymn.optString("content"));
        intent.putExtra("title", hymn.optString("title"));
        intent.putExtra("author", hymn.optString("author"));
        intent.putExtra("key", hymn.optString("key"));
        // This is the index in the filtered list at tap time, so while a search is active it
        // differs from the hymn's place in allItems.
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }
}
