/*
 * Owns the local SQLite file that stores bookmarks. It creates a single bookmarks table on first
 * open, and on any schema version bump it drops and recreates that same table.
 */
package app.bible;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarkDbHelper extends SQLiteOpenHelper {

    public BookmarkDbHelper(Context context) {
        // Version 12: opening a file stamped with a lower version runs onUpgrade, which discards
        // every saved bookmark.
        super(context, "bookmarks_nrsv.db", null, 12);
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        // Create bookmarks table
        db.execSQL("CREATE TABLE bookmarks (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "book_name TEXT, " +
                "chapter_id INTEGER, " +
                "verse_position INTEGER, " +
                "verse_text TEXT, " +
                "chapter_number INTEGER, " +
                "time_stamp TEXT, " +
                "total_chapters INTEGER)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop the old table and recreate it with the new schema
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
        // Same columns as onCreate; keep the two statements identical or fresh installs and
        // upgraded installs end up with different tables.
        db.execSQL("CREATE TABLE bookmarks (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "book_name TEXT, " +
                "chapter_id INTEGER, " +
                "verse_position INTEGER, " +
                "verse_text TEXT, " +
                "chapter_number INTEGER, " +
                "time_stamp TEXT, " +
                "total_chapters INTEGER)");
    }
}
