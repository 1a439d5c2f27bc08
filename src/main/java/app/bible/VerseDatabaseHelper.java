/*
 * Gives the app access to a prebuilt Bible database shipped in the assets. The first time, the
 * constructor copies the asset into the app's databases directory. It then opens a read-only
 * connection, which getChapters, getStories and getVerses query. searchVerses and updateHighlight
 * instead go through SQLiteOpenHelper's own connections to the same file name. Construction,
 * including the copy, has to finish before any query, and the static databasePath is shared by
 * every instance.
 */
package app.bible;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import app.bible.handlers.Book;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class VerseDatabaseHelper extends SQLiteOpenHelper {
    /**
     * Static, so all instances share it; each constructor rewrites it with the same app-private
     * path, ending in a slash so the file name can be appended.
     */
    public static String databasePath;
    public final Context context;

    /**
     * Read-only connection opened by the constructor; writes go through getWritableDatabase, as
     * updateHighlight does.
     */
    public SQLiteDatabase database;
    /**
     * The asset and database file name: nrsvce.db, or bible.db for the other two editions.
     */
    public final String databaseName;

    public VerseDatabaseHelper(Context context) {
        this(context, "nrsvce.db");
    }

    public VerseDatabaseHelper(Context context, String databaseName) {
        // Version 9 is compared with the file's stored version the first time getReadableDatabase
        // or getWritableDatabase runs. A mismatch calls the empty onCreate or onUpgrade and then
        // stamps 9, leaving the copied tables as they are.
        super(context, databaseName, null, 9);
        this.context = context;
        this.databaseName = databaseName;
        databasePath = context.getApplicationInfo().dataDir + "/databases/";

        File dbFile = new File(databasePath + databaseName);
        // The asset is copied only when the file is absent, so a changed asset does not replace an
        // existing copy.
        if (!dbFile.exists()) {
            // The databases directory must exist so FileOutputStream has somewhere to write. No
            // connection is open on the file while it is copied.
            dbFile.getParentFile().mkdirs();
            try {
                copyDatabaseFromAssets();
            } catch (IOException e) {
                // An Error, not an Exception, so ordinary catch (Exception) blocks around
                // construction do not catch it.
                throw new Error("Error copying database");
            }
        }

        // Open the database in read-only mode
        database = SQLiteDatabase.openDatabase(databasePath + databaseName, null, SQLiteDatabase.OPEN_READONLY);
    }

    /**
     * Called when the stored version is 0; the tables already come from the asset, so nothing is
     * added.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // No need to create tables, as we're using a pre-populated database from the assets
    }

    /**
     * Left empty, so a version change keeps the existing file's schema and data.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // This is usually used when upgrading the local database version.
    }

    /**
     * Streams the asset of the same name byte for byte into databasePath; the target directory
     * must already exist, which the constructor ensures.
     */
    public void copyDatabaseFromAssets() throws IOException {
        InputStream inputStream = context.getAssets().open(databaseName);
        String outputFileName = databasePath + databaseName;
        FileOutputStream outputStream = new FileOutputStream(outputFileName);

        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at the end of the asset, which ends the loop; each pass writes only the
        // number of bytes actually read.
        while ((length = inputStream.read(buffer)) > 0) {
            outputStream.write(buffer, 0, length);
        }

        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }

    public ArrayList<Verse> searchVerses(String searchText) {
        ArrayList<Verse> results = new ArrayList<>();
        // Uses the helper's connection rather than the read-only database field.
        SQLiteDatabase revisedChapterDb = this.getReadableDatabase();  // Read-only access

        String query = "SELECT * FROM texts WHERE text LIKE ?";
        // Wrapping the text gives a substring match, e.g. "light" becomes "%light%". SQLite LIKE
        // ignores case for ASCII letters, and % and _ in the input act as wildcards. An empty
        // search matches every row whose text is not null.
        String[] args = {"%" + searchText + "%"};

        try (Cursor cursor = revisedChapterDb.rawQuery(query, args)) {  // Use try-with-resources for automatic closing
            while (cursor.moveToNext()) {
                Verse v = new Verse();
                v.verseId = cursor.getInt(cursor.getColumnIndexOrThrow("_id"));
                v.text = cursor.getString(cursor.getColumnIndexOrThrow("text"));
                v.position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
                // The book name comes from column 17 of SELECT *, so it depends on the column
                // order of the texts table; chapterId likewise takes the first column.
                v.bookName = cursor.getString(17);
                v.chapterId = cursor.getInt(0);
                v.chapterNumber = cursor.getInt(cursor.getColumnIndexOrThrow("chapter_num"));
                results.add(v);
            }
        } catch (SQLiteException e) {
            // Only SQLiteException is caught, and the results gathered before it are still
            // returned; a missing named column throws IllegalArgumentException out of the method.
            Log.e("DatabaseHelperClass", "SQL Exception during query execution in searchVerses: " + e.getMessage(), e);
        }

        Log.d("DatabaseHelperClass", "Search results count: " + results.size());
        return results;
    }

    /**
     * Opens the writable connection, updates by _id, then closes it. Failures are only logged, and
     * an _id with no row changes nothing. A null highlight also clears the bookmark that lists the
     * verse among the highlights.
     */
    public void updateHighlight(int verseId, String highlight) {
        try {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("highlight", highlight);
            if (highlight == null) values.putNull("bookmark");

            // Define the WHERE clause to target the specific verse
            String whereClause = "_id = ?";
            String[] whereArgs = {String.valueOf(verseId)};

            db.update("texts", values, whereClause, whereArgs);
            // Closes only this writable connection; the read-only database field stays open.
            db.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during updateHighlight: " + e.getMessage(), e);
        }
    }

    /**
     * Reads every row of chapters through the read-only connection into one Book each, in the
     * order SQLite returns them; an empty table gives an empty list.
     */
    public ArrayList<Book> getChapters() {
        ArrayList<Book> chapterList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String queryChapters = "SELECT _id, title, num,total_verse, short_title, book_color FROM chapters";
            cursor = database.rawQuery(queryChapters, null);

            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow("_id");
                int titleIndex = cursor.getColumnIndexOrThrow("title");
                int numIndex = cursor.getColumnIndexOrThrow("num");
                int totalVerseIndex = cursor.getColumnIndexOrThrow("total_verse");
                int shortTitleIndex = cursor.getColumnIndexOrThrow("short_title");
                int bookColorIndex = cursor.getColumnIndexOrThrow("book_color");

                if (idIndex == -1 || titleIndex == -1 || numIndex == -1 || totalVerseIndex == -1 || shortTitleIndex == -1||bookColorIndex == -1) {
                    return chapterList;  // Exit early if any column is missing
                }

                do {
                    int id = cursor.getInt(idIndex);
                    String title = cursor.getString(titleIndex);
                    int num = cursor.getInt(numIndex);
                    // total_verse is read as text and passed to Book unchanged.
                    String bibleTotalVerses = cursor.getString(totalVerseIndex);
                    String app_short_title = cursor.getString(shortTitleIndex);
                    String bookColorCode = cursor.getString(bookColorIndex);
                    chapterList.add(new Book(id, num, title, bibleTotalVerses, app_short_title,bookColorCode));
                } while (cursor.moveToNext());
            }
        } finally {
            // Closed on every exit, including the early return and any exception, which propagates
            // to the caller.
            if (cursor != null) cursor.close();  // Ensure cursor is always closed
        }

        return chapterList;
    }

    /**
     * Same pattern as getChapters, over the stories table, using Book's four-argument constructor
     * with chapter_id, chapter_num, position and title.
     */
    public ArrayList<Book> getStories() {
        ArrayList<Book> chapterList = new ArrayList<>();
        Cursor cursor = null;

        try {
            String queryChapters = "SELECT chapter_id, chapter_num, position, title FROM stories";
            cursor = database.rawQuery(queryChapters, null);
            if (cursor != null && cursor.moveToFirst()) {
                int idIndex = cursor.getColumnIndexOrThrow("chapter_id");
                int numIndex = cursor.getColumnIndexOrThrow("chapter_num");
                int positionIndex = cursor.getColumnIndexOrThrow("position");
                int titleIndex = cursor.getColumnIndexOrThrow("title");

                if (idIndex == -1 || numIndex == -1 || positionIndex == -1 || titleIndex == -1) {
                    return chapterList;  // Exit early if any column is missing
                }
                do {
                    int chapterId = cursor.getInt(idIndex);
                    int chapterNum = cursor.getInt(numIndex);
                    int position = cursor.getInt(positionIndex);
                    String title = cursor.getString(titleIndex);
                    chapterList.add(new Book(chapterId, chapterNum, position, title));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();  // Ensure cursor is always closed
        }

        return chapterList;
    }

    public ArrayList<Verse> getVerses(int chapterId, int chapterNum) {
        ArrayList<Verse> verses = new ArrayList<>();

        // Validation to ensure correct input parameters
        if (chapterId < 0) {
            // Negative arguments are rejected before any query and, unlike errors inside the try,
            // reach the caller.
            throw new IllegalArgumentException("Chapter ID must be non-negative");
        }
        if (chapterNum < 0) {
            throw new IllegalArgumentException("Position must be non-negative");
        }

        Cursor cursor = null;
        try {
            String queryVerses = "SELECT _id, chapter_id, chapter_num, position, highlight, text FROM texts WHERE chapter_id = ? AND chapter_num=?";
            // Both values are bound as text, e.g. getVerses(5, 3) binds "5" and "3"; a row must
            // match on both chapter_id and chapter_num.
            cursor = database.rawQuery(queryVerses, new String[]{String.valueOf(chapterId), String.valueOf(chapterNum)});

            if (cursor != null) {
                int verseIdIndex = cursor.getColumnIndexOrThrow("_id");
                int chapterIdIndex = cursor.getColumnIndexOrThrow("chapter_id");
                int textIndex = cursor.getColumnIndexOrThrow("text");
                int positionIndex = cursor.getColumnIndexOrThrow("position");
                int chapterNumIndex = cursor.getColumnIndexOrThrow("chapter_num");
                int highlightIndex = cursor.getColumnIndexOrThrow("highlight");

                // No matching rows leaves the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        int position = cursor.getInt(positionIndex);
                        int verseId = cursor.getInt(verseIdIndex);
                        int chapter_ID = cursor.getInt(chapterIdIndex);
                        String text = cursor.getString(textIndex);
                        String highlight = cursor.getString(highlightIndex);

                        // This IllegalStateException is caught by the catch below, so a blank
                        // verse ends the read and the method returns the verses collected before
                        // it.
                        if (text == null || text.trim().isEmpty()) {
                            throw new IllegalStateException("Verse text cannot be null or empty");
                        }

                        int chapterNumber = cursor.getInt(chapterNumIndex);
                        verses.add(new Verse(verseId, chapter_ID, text, position, chapterNumber, highlight));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // Any failure, including a missing column, is only printed; callers receive whatever
            // was read so far.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }

        return verses;
    }
}
