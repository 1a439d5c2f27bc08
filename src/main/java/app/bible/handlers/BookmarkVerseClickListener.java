/*
 * Saves the verse at a VerseActivity position as a row in the bookmarks table, but only after a
 * query on book name, chapter id and verse position finds no existing row. After a successful
 * insert it shows a toast and puts a go-to-bookmarks button, wired to GoToBookmarksClickListener,
 * into the activity's buttonContainer. It then dismisses the dialog and clears the verse
 * selection, whether the position was valid or not. The duplicate check uses a readable handle
 * that is closed before a separate writable handle is opened for the insert.
 */
package app.bible.handlers;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.smart.missals.R;
import com.smart.missals.bible_njb.VerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BookmarkVerseClickListener implements View.OnClickListener{
    public final VerseActivity activity;

    public final AlertDialog dialog;

    /**
     * Index into activity.verses, checked with isValidPosition before any verse is read.
     */
    public final int position;
    public BookmarkVerseClickListener(int position, AlertDialog dialog, VerseActivity activity){
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        if (activity.isValidPosition(position)) {
            if (activity.isValidPosition(position)) {
                BookmarksDatabaseHelper openHelper = new BookmarksDatabaseHelper(activity);
                String bookName = activity.bookName;
                int chapterId = activity.chapterId;
                int versePosition = activity.verses.get(position).position;
                String verseText = activity.verses.get(position).text;
                int chapterNumber = activity.verses.get(position).chapterNumber;
                // The K field counts hours 0 to 11 with AM/PM, so half past noon is stored as 0:30
                // PM rather than 12:30 PM. The format also follows the default locale.
                String timeStamp = (new SimpleDateFormat("dd-MM-yyyy, K:mm a")).format(new Date());
                int totalChapters = activity.totalChapters;
                SQLiteDatabase db = openHelper.getReadableDatabase();
                /*Querying the database with reference to the selected book and verse to ascertain that it is not bookmarked.
                 * */
                Cursor cursor = db.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?", new String[]{bookName, String.valueOf(chapterId), String.valueOf(versePosition)});
                // getCount is read before the cursor and database are closed, so the result
                // outlives both.
                boolean isBookmarked = (cursor.getCount() > 0);
                cursor.close();
                db.close();
                if (!isBookmarked) {
                    // This exception leaves onClick early, so the dialog dismiss and the selection
                    // clearing at the end do not run.
                    if (bookName == null || verseText == null)
                        throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
                    SQLiteDatabase writableDb = openHelper.getWritableDatabase();
                    ContentValues values = new ContentValues();
                    values.put("book_name", bookName);
                    values.put("chapter_id", chapterId);
                    values.put("verse_position", versePosition);
                    values.put("verse_text", verseText);
                    values.put("chapter_number", chapterNumber);
                    values.put("time_stamp", timeStamp);
                    values.put("total_chapters", totalChapters);
                    // insert returns the new row id, or -1 when SQLite reports a failure, and that
                    // value picks the toast below.
                    long result = writableDb.insert("bookmarks", null, values);
                    writableDb.close();
                    if (result != -1L) {
                        activity.showToast("Verse bookmarked!");
                        // Each successful bookmark puts this button in buttonContainer, in place
                        // of the one an earlier bookmark left there.
                        Button saveButton = new Button(activity);
                        saveButton.setText("Go to Bookmarks");
                        // The label ends up as "go to bookmarks"; the lowercasing uses the default
                        // locale.
                        saveButton.setText(saveButton.getText().toString().toLowerCase());
                        saveButton.setLayoutParams(new LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                        ));
                        saveButton.setTextColor(Color.WHITE);
                        saveButton.setOnClickListener(new GoToBookmarksClickListener(0, activity, saveButton));
                        LinearLayout buttonContainer = activity.findViewById(R.id.buttonContainer);
                        buttonContainer.removeAllViews();
                        buttonContainer.addView(saveButton);
                    } else {
                        activity.showToast("Failed to add bookmark: Database error");
                    }

                } else {
                    activity.showToast("Verse already bookmarked!"); // Already bookmarked
                }
            } else {
                activity.showToast("Failed to bookmark: Invalid position");
            }

        }
        // This runs for both valid and invalid positions, so the dialog closes even when nothing
        // was saved.
        dialog.dismiss();
        activity.verseAdapter.clearSelection();
    }
}
