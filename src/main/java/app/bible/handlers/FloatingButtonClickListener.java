/*
 * Click listener that routes on code to one of three jobs on the target: saving a note into the
 * notes table, or flipping the theme flag of one of two rosary video screens. Code 2 builds the
 * title, content and a formatted timestamp, writes them by insert or update, closes the database,
 * then returns RESULT_OK and finishes the activity. Code 3 and the default branch do the same
 * toggle, each against its screen's own SharedPreferences field.
 */
package app.bible.handlers;

import android.app.Activity;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.smart.missals.note.EditNoteActivity;
import com.smart.missals.rosary.JoyfulActivityInVideo;
import com.smart.missals.rosary.SorrowfulActivityInvideo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Click handler chosen by code; target must be the type that code casts it to:
 * 2 EditNoteActivity (save the note), 3 JoyfulActivityInVideo and 4 SorrowfulActivityInvideo
 * (flip the dark/light theme).
 */
public final class FloatingButtonClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public FloatingButtonClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 2: {
                // noteId -1 inserts a new row; any other id updates that row.
                EditNoteActivity activity = (EditNoteActivity) target;
                ContentValues values = new ContentValues();
                values.put("title", activity.titleEdit.getText().toString());
                values.put("content", activity.contentEdit.getText().toString());
                // The pattern gives a two-digit day, short month name, four-digit year and 24-hour
                // time, with the month name in the default locale; it is stored as text.
                values.put("date", new SimpleDateFormat("dd MMM yyyy, HH:mm", Locale.getDefault()).format(new Date()));
                SQLiteDatabase db = activity.noteDatabase.getWritableDatabase();
                if (activity.noteId == -1) {
                    db.insert("notes", null, values);
                } else {
                    db.update("notes", values, "id = ?", new String[]{String.valueOf(activity.noteId)});
                }
                db.close();
                // Set before finish so the activity that started this for a result receives
                // RESULT_OK.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                break;
            }
            case 3: {
                JoyfulActivityInVideo activity = (JoyfulActivityInVideo) target;
                // A missing key counts as dark, so the first tap switches to light.
                boolean darkTheme = activity.modePreferences.getBoolean("useDarkTheme", true);
                SharedPreferences.Editor editor = activity.modePreferences.edit();
                editor.putBoolean("useDarkTheme", !darkTheme);
                // apply writes in the background, so applyTheme gets the new value without waiting
                // for the disk write.
                editor.apply();
                activity.applyTheme(!darkTheme);
                break;
            }
            // Every code other than 2 or 3, including 4, lands here, so for those codes target
            // must be a SorrowfulActivityInvideo.
            default: {
                SorrowfulActivityInvideo activity = (SorrowfulActivityInvideo) target;
                boolean darkTheme = activity.preferences.getBoolean("useDarkTheme", true);
                SharedPreferences.Editor editor = activity.preferences.edit();
                editor.putBoolean("useDarkTheme", !darkTheme);
                editor.apply();
                activity.applyTheme(!darkTheme);
                break;
            }
        }
    }
}
