package app.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import notes.Note;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.bible.BookmarksActivity;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.note.EditNoteActivity;
import com.smart.missals.note.NoteAdapter;
import com.smart.missals.note.NoteMainActivity;

/**
 * A reusable OnClickListener for navigation actions within Activities or Adapters.
 * This class consolidates multiple anonymous listener implementations.
 */
public final class NavigationActionClickListener implements View.OnClickListener {

    /**
     * 0 starts the Class in extra from the home activity. 1 opens bookmarks from a VerseActivity
     * and hides the Button in extra. Any other value opens the editor for the Note in extra.
     */
    public final int type;
    public final Object target;
    public final Object extra;

    /**
     * Constructor for the NavigationActionClickListener.
     *
     * @param type   The action type.
     * @param target The context containing the target object (Activity, Adapter, etc.).
     * @param extra  The primary data item (Class name, Note object, View).
     */
    public NavigationActionClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0: // home page shortcuts
                HomeScrollingActivity activity = (HomeScrollingActivity) target;
                Class<?> targetClass = (Class<?>) extra;
                activity.startActivity(new Intent(activity.getApplicationContext(), targetClass));
                break;
            case 1: // open bookmarks and hide the button
                VerseActivity verseActivity = (VerseActivity) target;
                Button bookmarksButton = (Button) extra;
                verseActivity.startActivity(new Intent(verseActivity, BookmarksActivity.class));
                // The button is hidden as soon as the bookmarks screen is started, not when the
                // user returns.
                bookmarksButton.setVisibility(View.GONE);
                break;
            default: // edit note navigation
                NoteAdapter adapter = (NoteAdapter) target;
                Note note = (Note) extra;
                // The adapter's listener must be the NoteMainActivity, because the edit result is
                // delivered to it.
                NoteMainActivity noteActivity = (NoteMainActivity) adapter.listener;

                Intent editIntent = new Intent(noteActivity, EditNoteActivity.class);
                // The editor receives the note through these three keys.
                editIntent.putExtra("note_id", note.id);
                editIntent.putExtra("note_title", note.title);
                editIntent.putExtra("note_content", note.content);

                // Request code 1 marks this edit when the result comes back to NoteMainActivity.
                noteActivity.startActivityForResult(editIntent, 1);
                break;
        }
    }
}
