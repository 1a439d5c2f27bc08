/*
 * Shows the audio hymn list. It binds the list view to an adapter over the shared hymns list, and
 * hooks up a search field watcher and an item click listener that both receive this activity. It
 * also sets up the action bar with an up arrow and hands a PlanPageTask with code 3 to a
 * single-thread executor. readSongs returns the raw songs resource as one string, and onDestroy
 * shuts the executor down.
 */
package com.smart.missals.hymns;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import handlers.PlanPageTask;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class AudioHymnBookMainActivity extends AppCompatActivity {
    public ListView listView;
    public TextView emptyMessageText;
    public audiohymns.AudioHymnAdapter adapter;
    /**
     * Starts empty and is handed to the adapter as this same object, so the list shows nothing
     * until entries are added to it.
     */
    public ArrayList hymns= new ArrayList<>();
    public ExecutorService executor;

    @SuppressLint({"SetJavaScriptEnabled", "UseCompatLoadingForDrawables"})
    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audio_hymns_book);
        // Initialize the ExecutorService for single-threaded task concurrency
        executor = Executors.newSingleThreadExecutor();
        // Initialize UI elements and setup interactions
        listView = findViewById(R.id.listView);
        emptyMessageText = findViewById(R.id.txtEmptyMsg);
        adapter = new audiohymns.AudioHymnAdapter(this, hymns);
        listView.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(listView);
        EditText userEditText = findViewById(R.id.edtSearchFields);
        userEditText.addTextChangedListener(new audiohymns.SearchTextWatcher(this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("\uD83C\uDFA7 Audio Hymn");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.nav2);
        }
        listView.setOnItemClickListener(new audiohymns.ItemClickListener(this));
        // The single-thread executor runs the task off the UI thread; any tasks submitted later
        // would run one at a time, in order.
        executor.execute(new PlanPageTask(3, this));
    }

    /**
     * Reads the raw songs resource as UTF-8, line by line; an I/O error is logged and then
     * rethrown to the caller.
     */
    public final String readSongs() throws IOException {
        InputStream is = null;
        try {
            is = getResources().openRawResource(R.raw.songs);
            StringBuilder sb = new StringBuilder();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(is, "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Lines are appended with no separator, so line breaks are dropped: the lines
                    // "[" and "]" come back as "[]".
                    sb.append(line);
                }
            }
            return sb.toString();
        } catch (IOException e) {
            Log.e("AudioHymnBookMainActivity", "Error reading JSON file", e);
            throw e;
        } finally {
            if (is != null) {
                is.close();
            }
        }
    }

    /**
     * shutdown lets a task already queued finish but accepts no new ones.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Shutdown the executor service to free up resources
        executor.shutdown();
    }
}
