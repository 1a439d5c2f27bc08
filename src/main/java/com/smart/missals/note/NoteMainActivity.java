/*
 * Lists saved notes from the SQLite notes table. onCreate wires the RecyclerView to a NoteAdapter
 * that shares the notes list, then loadNotes fills it. The add_note menu item opens
 * EditNoteActivity for a result, and any RESULT_OK result reloads the list from the database.
 */
package com.smart.missals.note;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.R;

import java.util.ArrayList;

import notes.Note;
import notes.NoteDatabase;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class NoteMainActivity extends AppCompatActivity implements NoteAdapter.NoteClickListener {
    public RecyclerView recyclerView;
    public ArrayList<Note> notes;
    public NoteAdapter noteAdapter;
    public NoteDatabase noteDatabase;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_note_main);

        noteDatabase = new NoteDatabase(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        notes = new ArrayList<>();
        // The activity passes itself as both the Context and the NoteClickListener.
        noteAdapter = new NoteAdapter(notes, this,this);
        recyclerView.setAdapter(noteAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        loadNotes();

        setTitle("📚 Make Note");
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any child activity that returns RESULT_OK triggers a full
        // reload.
        if (resultCode == RESULT_OK) {
            loadNotes();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.add_note) {
            Intent intent = new Intent(this, EditNoteActivity.class);
            startActivityForResult(intent, 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void loadNotes() {
        // The list is cleared in place because the adapter holds this same object; reassigning the
        // field would leave the adapter showing the old list.
        notes.clear();
        // Read every row of the notes table
        ArrayList<Note> allNotes = new ArrayList<>();
        SQLiteDatabase db = noteDatabase.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM notes", null);
        // moveToFirst is false on an empty table, so the list ends up empty and the RecyclerView
        // shows no rows.
        if (cursor.moveToFirst()) {
            do {
                // Columns are read by position under SELECT *, so the table's column order must be
                // id, title, content, date. For example, a row (3, "A", "B", "D") becomes new
                // Note("A", 3, "B", "D") under the constructor's title, id, content, date order.
                int id = cursor.getInt(0);
                String title = cursor.getString(1);
                String content = cursor.getString(2);
                String date = cursor.getString(3);
                allNotes.add(new Note(title, id, content, date));
            } while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed after every load, so each call opens it again through
        // getWritableDatabase.
        db.close();
        notes.addAll(allNotes);
        noteAdapter.notifyDataSetChanged();
    }
}
