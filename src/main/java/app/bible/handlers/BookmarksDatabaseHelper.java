/*
 * Opens bookmarks.db at schema version 12 and holds a single bookmarks table. Any version change
 * drops that table and rebuilds it, so stored bookmarks are lost.
 */
package app.bible.handlers;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BookmarksDatabaseHelper extends SQLiteOpenHelper {

    public BookmarksDatabaseHelper(Context context) {
        // Changing 12 triggers onUpgrade on existing installs, which erases every row.
        super(context, "bookmarks.db", null, 12);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // AUTOINCREMENT keeps SQLite from reusing the ids of deleted rows.
        sqLiteDatabase.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, book_name TEXT, chapter_id INTEGER, verse_position INTEGER, verse_text TEXT, chapter_number INTEGER, time_stamp TEXT, total_chapters INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS bookmarks");
        sqLiteDatabase.execSQL("CREATE TABLE bookmarks (id INTEGER PRIMARY KEY AUTOINCREMENT, book_name TEXT, chapter_id INTEGER, verse_position INTEGER, verse_text TEXT, chapter_number INTEGER, time_stamp TEXT, total_chapters INTEGER)");
    }
}
