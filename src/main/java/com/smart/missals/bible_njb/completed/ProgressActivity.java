/*
 * Lists the chapters recorded as completed in VerseCompletionHelper's default database, reading
 * them synchronously in onCreate. The read list is then handed to TaskRunnable mode 1, which
 * builds the adapter and the row click.
 */
package com.smart.missals.bible_njb.completed;

import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.Verse;
import app.tasks.TaskRunnable;
import completion.VerseCompletionHelper;
import progress.ProgressAdapter;

/**
 * Lists the NJB chapters marked completed; a row opens its chapter.
 */
public class ProgressActivity extends AppCompatActivity {
    public ListView listView;
    public ProgressAdapter progressAdapter;
    public VerseCompletionHelper completionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_progress);
        setTitle("Completed Chapters");

        listView = findViewById(R.id.progressListView);
        // The empty view takes the list's place whenever the adapter has no rows.
        listView.setEmptyView(findViewById(R.id.emptyProgressText));
        completionHelper = new VerseCompletionHelper(this);
        ArrayList<Verse> items = completionHelper.getCompletedChapters();
        // TaskRunnable's ProgressActivity branch sets the adapter and the row click.
        runOnUiThread(new TaskRunnable(1, this, items));
    }
}
