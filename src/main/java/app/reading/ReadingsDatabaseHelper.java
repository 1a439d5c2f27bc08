/*
 * Opens readings.db through SQLiteOpenHelper and reads one day's missal rows as ReadingItem
 * objects. The schema is never created or migrated here, so the file must be in place before the
 * first query. copyFromAssets is static and uses appContext, which only the constructor sets, so
 * one helper must be constructed before copying.
 */
package app.reading;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Serves readings.db, a prebuilt database that ReadingMainActivity copies from assets on first
 * use. Table readings: one row per day of the year (day_of_year 1..365).
 */
public final class ReadingsDatabaseHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "readings.db";
    /**
     * Static, and overwritten by every constructor call; the application context is stored so the
     * static copy does not hold an activity.
     */
    public static Context appContext;

    public ReadingsDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
        appContext = context.getApplicationContext();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The tables come from the copied asset.
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The asset is the only source of the data.
    }

    public static void copyFromAssets() throws IOException {
        File dbFile = appContext.getDatabasePath(DATABASE_NAME);
        File dir = dbFile.getParentFile();
        // A parent directory that is missing and cannot be made stops the copy with an IOException
        // before any file is opened.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        try (InputStream in = appContext.getAssets().open(DATABASE_NAME);
             FileOutputStream out = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[4096];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
    }

    public ArrayList<ReadingItem> loadReadings(int dayOfYear) {
        ArrayList<ReadingItem> readings = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        // The day is bound as a parameter; when no row matches, an empty list is returned, not
        // null.
        try (Cursor cursor = db.rawQuery(
                "SELECT day, read_season, mysteries, lectionary_number, first_reading, responsorial_psalm,"
                        + " second_reading, reflections, gospel, alleluia FROM readings WHERE day_of_year = ?",
                new String[]{String.valueOf(dayOfYear)})) {
            while (cursor.moveToNext()) {
                // Column indexes follow the SELECT list, which is in the constructor's order.
                readings.add(new ReadingItem(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6),
                        cursor.getString(7), cursor.getString(8), cursor.getString(9)));
            }
        }
        return readings;
    }
}
