/*
 * TextWatcher that filters the hymn list on every keystroke. In onTextChanged it rebuilds the
 * adapter's filteredItems from allItems, refreshes the list and toggles the empty message. The
 * other two callbacks do nothing.
 */
package audiohymns;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.smart.missals.hymns.AudioHymnBookMainActivity;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Search as you type: the list keeps the hymns whose title contains the query (any case), and
 * the empty message shows when none does.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final AudioHymnBookMainActivity activity;

    public SearchTextWatcher(AudioHymnBookMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // The query is trimmed and lower-cased in the same locale as the titles below, so "AVE"
        // matches "Ave Maria". An empty or all-space query is contained in every title, so it
        // brings back the full list.
        String query = s.toString().trim().toLowerCase(Locale.getDefault());
        AudioHymnAdapter adapter = activity.adapter;
        // The list is cleared in place rather than replaced, because the adapter and
        // ItemClickListener both read this same list object.
        adapter.filteredItems.clear();
        for (JSONObject hymn : adapter.allItems) {
            // A hymn with no title gives blank text, which matches only an empty query.
            if (hymn.optString("title").toLowerCase(Locale.getDefault()).contains(query)) {
                adapter.filteredItems.add(hymn);
            }
        }
        adapter.notifyDataSetChanged();
        activity.emptyMessageText.setVisibility(adapter.filteredItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }
}
