/*
 * Creates and opens the bookmarks.db SQLite file, which holds a single bookmarks table with one
 * row per saved verse.
 */
package app.bible.ui;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarksDatabaseHelper extends SQLiteOpenHelper {

    public BookmarksDatabaseHelper(Context context) {
        // Version 12. Raising it makes SQLiteOpenHelper call onUpgrade on devices that already
        // have the file.
        super(context, "bookmarks.db", null, 12);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

        // Only id is constrained. Duplicate and null values are accepted in every other column,
        // and time_stamp is plain TEXT.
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
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Upgrading drops every saved bookmark instead of migrating it, and the create statement
        // below must stay the same as the one in onCreate.
        db.execSQL("DROP TABLE IF EXISTS bookmarks");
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
