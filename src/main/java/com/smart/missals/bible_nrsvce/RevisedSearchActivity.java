/*
 * Searches verses as the user types and lists the matches. Each edit is trimmed. An empty query
 * clears the results and resets the count text. Any other query clears the list, shows the loading
 * indicator, gives the query to the adapter and queues an ActivityRunnable on a single-thread
 * executor. That executor has one thread, so searches run one at a time in the order the edits
 * produced them. onDestroy clears isActive and shuts the executor down.
 */
package com.smart.missals.bible_nrsvce;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.bible.SearchResultAdapter;
import app.bible.Verse;
import app.bible.ItemClickListener;
import app.bible.VerseDatabaseHelper;

import galnonia.ActivityRunnable;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import com.smart.missals.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RevisedSearchActivity extends AppCompatActivity {

    public EditText searchEditText;
    public ListView resultsListView;
    public ProgressBar loadingIndicator;
    public TextView totalResultsText;
    /**
     * This list is handed to the adapter at creation; the code here clears it and then notifies
     * the adapter.
     */
    public ArrayList<Verse> searchResults;
    public SearchResultAdapter searchAdapter;
    public ExecutorService searchExecutor;
    /**
     * Starts true and is set to false only in onDestroy.
     */
    public boolean isActive = true;
    public VerseDatabaseHelper bibleDatabase;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        bibleDatabase = new VerseDatabaseHelper(this);
        searchExecutor = Executors.newSingleThreadExecutor();
        searchEditText = findViewById(R.id.searchEditText);
        resultsListView = findViewById(R.id.searchResultsListView);
        // Adds elastic over-scroll to the results list.
        OverScrollDecoratorHelper.setUpOverScroll(resultsListView);
        loadingIndicator = findViewById(R.id.loadingIndicator);

        // Set up the title
        setTitle("Search The Bible");

        searchResults = new ArrayList<>();
        searchAdapter = new SearchResultAdapter(this, searchResults);
        totalResultsText = findViewById(R.id.titleTotal);
        resultsListView.setAdapter(searchAdapter);
        searchEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, "  grace " searches for "grace" and a query of only spaces
                // counts as empty.
                String query = editable.toString().trim();
                if (query.isEmpty()) {
                    searchResults.clear();
                    searchAdapter.notifyDataSetChanged();
                    // The empty case sets the zero count directly and queues no task.
                    totalResultsText.setText("Total Results: 0");
                } else {
                    performSearch(query);
                }
            }
        });

        resultsListView.setOnItemClickListener(new ItemClickListener(this,0));
    }
    /**
     * Runs on the UI thread from afterTextChanged. The old results disappear and the indicator
     * shows before any background work starts.
     */
    private void performSearch(String query) {
        searchResults.clear();
        searchAdapter.notifyDataSetChanged();
        loadingIndicator.setVisibility(View.VISIBLE);
        // The query is stored on the adapter before the task is queued, so rows drawn from then on
        // see the new query.
        searchAdapter.searchQuery = query;
        searchAdapter.notifyDataSetChanged();
        // ActivityRunnable receives this activity and the query. It runs off the UI thread, so any
        // view changes it makes have to be posted back to that thread.
        searchExecutor.execute(new ActivityRunnable(this, query,1));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is cleared before the executor is shut down.
        isActive = false;
        if (searchExecutor != null) {
            // shutdown lets queued searches finish, but any later execute call throws
            // RejectedExecutionException.
            searchExecutor.shutdown();
        }
    }
}
