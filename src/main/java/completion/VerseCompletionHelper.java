/*
 * Stores per-chapter reading progress in one SQLite table, looked up by book name plus chapter
 * number. A screen calls addChapter when a chapter opens and markCompleted when it is finished. It
 * calls getCompletionStatus or getCompletedChapters to show progress. markCompleted only changes
 * an existing row, so addChapter must run first for a chapter ever to count as completed. The
 * helper opens the database lazily on the first get*Database call, which runs onCreate for a new
 * file.
 */
package completion;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

import app.bible.Verse;

/**
 * Keeps which chapters have been read to the end. A row is added when a chapter is first opened
 * (isCompleted 0) and set to 1 when the reader marks it completed.
 */
public final class VerseCompletionHelper extends SQLiteOpenHelper {

    public VerseCompletionHelper(Context context) {
        // The one-argument form always uses this fixed file name.
        this(context, "verse_completion.db");
    }

    /**
     * Each Bible edition keeps its own file.
     */
    public VerseCompletionHelper(Context context, String fileName) {
        // Schema version 1; raising it runs onUpgrade on files that already exist.
        super(context, fileName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // No unique constraint covers bookName and chapterNumber; only addChapter's lookup keeps
        // one row per chapter.
        db.execSQL("CREATE TABLE chapters (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "bookName TEXT, " +
                "chapterId INTEGER, " +
                "chapterNumber INTEGER, " +
                "isCompleted INTEGER DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // On any version change the table is dropped and recreated, so every completion mark is
        // lost.
        db.execSQL("DROP TABLE IF EXISTS chapters");
        onCreate(db);
    }

    /**
     * 1 when the chapter is marked completed, 0 when it is not or has no row yet.
     */
    public int getCompletionStatus(int chapterNumber, String bookName) {
        SQLiteDatabase db = getReadableDatabase();
        // chapterNumber is bound as a string; the INTEGER column affinity makes SQLite compare it
        // as a number.
        try (Cursor cursor = db.rawQuery("SELECT isCompleted FROM chapters WHERE bookName = ? AND chapterNumber = ?",
                new String[]{bookName, String.valueOf(chapterNumber)})) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    /**
     * Adds the chapter's row (not completed) unless it already has one.
     */
    public void addChapter(int chapterId, int chapterNumber, String bookName) {
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT id FROM chapters WHERE bookName = ? AND chapterNumber = ?",
                new String[]{bookName, String.valueOf(chapterNumber)})) {
            // getCount runs the query; any match, completed or not, leaves the existing row and
            // its isCompleted untouched.
            if (cursor.getCount() > 0) {
                return;
            }
        }
        ContentValues values = new ContentValues();
        values.put("bookName", bookName);
        // chapterId is used only for ordering in getCompletedChapters; no lookup filters on it.
        values.put("chapterId", chapterId);
        values.put("chapterNumber", chapterNumber);
        values.put("isCompleted", 0);
        db.insert("chapters", null, values);
    }

    public void markCompleted(int chapterNumber, String bookName) {
        ContentValues values = new ContentValues();
        values.put("isCompleted", 1);
        // Matches on bookName and chapterNumber; with no row yet the update changes nothing and
        // the chapter stays unreported.
        getWritableDatabase().update("chapters", values, "bookName = ? AND chapterNumber = ?",
                new String[]{bookName, String.valueOf(chapterNumber)});
    }

    /**
     * The completed chapters as Verse items holding bookName, chapterId and chapterNumber.
     */
    public ArrayList<Verse> getCompletedChapters() {
        ArrayList<Verse> chapters = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // Sorted by chapterId first, so (chapterId 2, chapter 5) comes before (chapterId 3,
        // chapter 1) whatever the book names.
        try (Cursor cursor = db.rawQuery("SELECT bookName, chapterId, chapterNumber FROM chapters WHERE isCompleted = 1 ORDER BY chapterId, chapterNumber", null)) {
            while (cursor.moveToNext()) {
                Verse chapter = new Verse();
                chapter.bookName = cursor.getString(0);
                chapter.chapterId = cursor.getInt(1);
                chapter.chapterNumber = cursor.getInt(2);
                chapters.add(chapter);
            }
        }
        // An empty list when nothing is completed, never null.
        return chapters;
    }
}
