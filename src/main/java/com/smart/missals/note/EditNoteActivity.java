/*
 * Form for creating or editing a note. It has title and content fields and a save button whose
 * click is handled by FloatingButtonClickListener with code 2 and this activity. The fields are
 * prefilled from intent extras only when a note_id extra arrives.
 */
package com.smart.missals.note;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;

import app.bible.handlers.FloatingButtonClickListener;
import notes.NoteDatabase;

public class EditNoteActivity extends AppCompatActivity {
    public EditText titleEdit, contentEdit;
    public Button saveButton;
    public NoteDatabase noteDatabase;
    /**
     * -1 marks a new note, and it stays -1 when the intent carries no note_id extra.
     */
    public int noteId = -1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_note);

        titleEdit = findViewById(R.id.title_edit);
        contentEdit = findViewById(R.id.content_edit);
        saveButton = findViewById(R.id.save_button);
        noteDatabase = new NoteDatabase(this);

        Intent intent = getIntent();
        noteId = intent.getIntExtra("note_id", -1);
        String title = intent.getStringExtra("note_title");
        String content = intent.getStringExtra("note_content");

        // An existing note is being edited
        if (noteId != -1) {
            titleEdit.setText(title);
            contentEdit.setText(content);
        }

        // Saving is delegated to the listener, which is given this activity and so can read the
        // public fields, noteId and noteDatabase.
        saveButton.setOnClickListener(new FloatingButtonClickListener(2, this));
    }

}
