/*
 * Carries one UI update to the main thread; the code chosen at construction picks a branch, which
 * casts activity and payload to that branch's types. Search branches 2 and 4 swap in the new
 * results, redraw the adapter and show the count. A code with no case makes run do nothing, and a
 * wrong activity or payload type throws ClassCastException.
 */
package launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.smart.missals.LiturgicalActivity;
import com.smart.missals.bible_njb.SearchActivity;
import com.smart.missals.bible_nrsvce.RevisedSearchActivity;

import java.util.ArrayList;

import app.bible.Verse;

/**
 * UI tasks chosen by code: 1 loads the URL in payload into LiturgicalActivity's WebView; 2 shows
 * the search results in payload on RevisedSearchActivity; 3 starts the Intent in payload; 4 shows
 * the search results in payload on the NJB SearchActivity.
 */
public final class ActivityUiTask implements Runnable {
    public final Activity activity;
    public final Object payload;
    public final int code;

    public ActivityUiTask(Activity activity, Object payload, int code) {
        this.activity = activity;
        this.payload = payload;
        this.code = code;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void run() {
        switch (code) {
            case 1:
                ((LiturgicalActivity) activity).webView.loadUrl((String) payload);
                break;
            case 2: {
                RevisedSearchActivity searchActivity = (RevisedSearchActivity) activity;
                ArrayList<Verse> results = (ArrayList<Verse>) payload;
                // The indicator is hidden before the list changes, also when results is empty.
                searchActivity.loadingIndicator.setVisibility(View.GONE);
                // The adapter holds searchResults itself, so the list is refilled in place.
                searchActivity.searchResults.clear();
                searchActivity.searchResults.addAll(results);
                searchActivity.searchAdapter.notifyDataSetChanged();
                // Example: 12 results show "Total Results: 12"; an empty search shows 0 over an
                // empty list.
                searchActivity.totalResultsText.setText("Total Results: " + results.size());
                break;
            }
            case 3:
                // payload must be a ready Intent; it is started from this activity as given.
                activity.startActivity((Intent) payload);
                break;
            case 4: {
                SearchActivity searchActivity = (SearchActivity) activity;
                ArrayList<Verse> results = (ArrayList<Verse>) payload;
                searchActivity.progressBar.setVisibility(View.GONE);
                // The same in-place refill as code 2, using the NJB screen's own fields.
                searchActivity.results.clear();
                searchActivity.results.addAll(results);
                searchActivity.adapter.notifyDataSetChanged();
                searchActivity.totalResultsText.setText("Total Results: " + results.size());
                break;
            }
        }
    }
}
