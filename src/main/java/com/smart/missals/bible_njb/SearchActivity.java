/*
 * Activity that runs a verse search on every edit. afterTextChanged clears the shared results
 * list, gives the query to the adapter, and then either shows a total of 0 for an empty query or
 * shows the progress bar and queues BackgroundTaskRunnable with kind 0. The adapter and the
 * background task work with fields of this activity, so results must stay the same list object the
 * adapter was given.
 */
package com.smart.missals.bible_njb;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bible.SearchResultAdapter;
import app.bible.Verse;
import app.bible.VerseDatabaseHelper;
import app.bible.handlers.BackgroundTaskRunnable;
import app.bible.handlers.SearchResultClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Searches the NJB verses as the reader types. Each search runs on one background thread and its
 * results refill the list the adapter holds.
 */
public class SearchActivity extends AppCompatActivity {
    public VerseDatabaseHelper repository;
    public ArrayList<Verse> results;
    public SearchResultAdapter adapter;
    public EditText searchEditText;
    public ListView resultsListView;
    public ProgressBar progressBar;
    public TextView totalResultsText;
    public ExecutorService searchExecutor;
    /** Becomes false in onDestroy, so late results are not posted. */
    public boolean isActive = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        setTitle("Search The Bible");

        repository = new VerseDatabaseHelper(this, "bible.db");
        // A single thread runs the searches one after another in typing order, so two searches
        // never overlap, though each edit still queues its own.
        searchExecutor = Executors.newSingleThreadExecutor();
        searchEditText = findViewById(R.id.searchEditText);
        resultsListView = findViewById(R.id.searchResultsListView);
        progressBar = findViewById(R.id.loadingIndicator);
        totalResultsText = findViewById(R.id.titleTotal);
        OverScrollDecoratorHelper.setUpOverScroll(resultsListView);

        results = new ArrayList<>();
        // The adapter keeps this list object; in the shown code it is cleared in place and never
        // replaced.
        adapter = new SearchResultAdapter(this, results);
        resultsListView.setAdapter(adapter);
        resultsListView.setOnItemClickListener(new SearchResultClickListener(this));

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming makes "  love " and "love" the same search, and spaces alone count as
                // empty.
                String query = editable.toString().trim();
                // Clearing before the new search starts drops the old results at once, so old rows
                // never show under a new query.
                results.clear();
                // The query is stored on the adapter before the notify call, so the redraw sees
                // the new text.
                adapter.searchQuery = query;
                adapter.notifyDataSetChanged();
                if (query.isEmpty()) {
                    // An empty query queues no task, so the total is reset here directly.
                    totalResultsText.setText("Total Results: 0");
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    // The search runs off the UI thread. It is given this activity, the trimmed
                    // query and kind 0.
                    searchExecutor.execute(new BackgroundTaskRunnable(SearchActivity.this, query, 0));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        // shutdown refuses new tasks but lets queued searches still run, which is why the flag is
        // cleared first.
        searchExecutor.shutdown();
    }
}
