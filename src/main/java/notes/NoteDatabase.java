/*
 * Creates the notes table the first time notes.db is opened.
 */
package notes;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The notes database: table notes(id, title, content, date), in that column order.
 */
public final class NoteDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "notes.db";
    /**
     * Raising this triggers onUpgrade, which deletes every saved note.
     */
    public static final int DATABASE_VERSION = 1;

    public NoteDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids are never reused, even after rows are deleted; date is stored as free
        // text.
        db.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, content TEXT, date TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS notes");
        onCreate(db);
    }
}
