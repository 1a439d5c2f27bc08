/*
 * Row model for bookmarks, plus a loader that reads the whole bookmarks table from whatever
 * SQLiteOpenHelper is passed in. The same code therefore serves any helper whose database has that
 * table and these columns. Each cursor row is copied into a new Bookmark in query order, and the
 * list is returned after the database handle is closed.
 */
package app.bible.handlers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * One row of a bookmarks table. versePosition is the verse number and chapterNumber the chapter.
 */
public final class Bookmark {
    public int id;
    public String bookName;
    public int chapterId;
    public int versePosition;
    public String verseText;
    public int chapterNumber;
    public String timestamp;
    public int totalChapters;

    /**
     * Reads every bookmark of the helper's table, newest first.
     */
    public static ArrayList<Bookmark> readAll(SQLiteOpenHelper helper) {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        // try-with-resources closes the cursor even when a column lookup throws.
        try (Cursor cursor = db.rawQuery("SELECT * FROM bookmarks ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                Bookmark bookmark = new Bookmark();
                // getColumnIndexOrThrow makes a table missing any of these eight columns fail with
                // IllegalArgumentException instead of reading column -1.
                bookmark.id = cursor.getInt(cursor.getColumnIndexOrThrow("id"));
                bookmark.bookName = cursor.getString(cursor.getColumnIndexOrThrow("book_name"));
                bookmark.chapterId = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_id"));
                bookmark.versePosition = cursor.getInt(cursor.getColumnIndexOrThrow("verse_position"));
                bookmark.verseText = cursor.getString(cursor.getColumnIndexOrThrow("verse_text"));
                bookmark.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_number"));
                bookmark.timestamp = cursor.getString(cursor.getColumnIndexOrThrow("time_stamp"));
                bookmark.totalChapters = cursor.getInt(cursor.getColumnIndexOrThrow("total_chapters"));
                bookmarks.add(bookmark);
            }
        }
        db.close();
        // An empty table gives an empty list, not null.
        return bookmarks;
    }
}
