/*
 * Drives the notes list end to end. A note is added from the menu, saved in the editor, and its
 * result is handed back so the list shows it. Tapping that row reopens the editor with the note's
 * text, and saving again must change the same row rather than add a second one. The save helper
 * carries each editor round trip, so the list and the editor are never driven at the same time.
 */
package com.smart.missals.note;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.missals.R;
import com.smart.missals.Walk;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /** Types into the editor, saves, and hands the editor's result back to the list. */
    private static void save(NoteMainActivity list, Intent open, String title, String content) {
        EditNoteActivity editor = (EditNoteActivity) Walk.open(open);
        ((EditText) editor.findViewById(R.id.title_edit)).setText(title);
        ((EditText) editor.findViewById(R.id.content_edit)).setText(content);
        editor.findViewById(R.id.save_button).performClick();
        assertTrue(editor.isFinishing());
        // Robolectric does not route an activity's result back by itself, so the list gets the
        // editor's code and data by hand, matched to the intent it was opened with.
        shadowOf(list).receiveResult(open, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The 100 ms idle lets the list's adapter redraw its rows before the caller reads them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void noteAddedFromMenuThenEditedFromItsRow() {
        NoteMainActivity list = Walk.click(Walk.home(), R.id.cardViewNote);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        assertEquals(0, rows.getAdapter().getItemCount());

        shadowOf(list).clickMenuItem(R.id.add_note);
        save(list, Walk.nextStarted(), "Shopping", "Buy candles");
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Shopping", text(row, R.id.note_title));
        assertEquals("Buy candles", text(row, R.id.note_content));

        row.performClick();
        Intent edit = Walk.nextStarted();
        assertEquals("Buy candles", edit.getStringExtra("note_content"));
        save(list, edit, "Shopping", "Buy more candles");
        // Still one row: the edit replaced the note in place instead of adding another.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Buy more candles", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.note_content));
    }
}
