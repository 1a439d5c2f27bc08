/*
 * Lists the completed NRSV-CE chapters, read synchronously in onCreate, through a ProgressAdapter,
 * with an empty-text view shown when there are none.
 */
package com.smart.missals.bible_nrsvce.completed;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import completion.VerseCompletionHelper;
import progress.ProgressAdapter;

/**
 * Lists the NRSV-CE chapters marked completed.
 */
public class RevisedProgressActivity extends AppCompatActivity {
    public ListView listView;
    public ProgressAdapter progressAdapter;
    public VerseCompletionHelper completionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        setTitle("Completed Chapters");

        listView = findViewById(R.id.progressListView);
        listView.setEmptyView(findViewById(R.id.emptyProgressText));
        // The named file keeps NRSV-CE progress apart from the default database used by the other
        // progress screens.
        completionHelper = new VerseCompletionHelper(this, "nrsv_completion.db");
        // The completed chapters are read on the UI thread and passed straight to the adapter.
        progressAdapter = new ProgressAdapter(this, completionHelper.getCompletedChapters());
        listView.setAdapter(progressAdapter);
    }
}
