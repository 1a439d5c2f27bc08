/*
 * Click listener for the bookmark option of a verse dialog, running the same flow for two verse
 * screens chosen by mode. It checks the position, then looks for a row with the same book, chapter
 * id and verse number. If there is none, it inserts the verse's text, chapter, a timestamp and the
 * total chapter count. The outcome is reported in a snackbar. A successful insert puts one "go to
 * bookmarks" button in the screen's buttonContainer. Every path that does not throw closes the
 * dialog and clears the adapter's selection.
 */
package app.bible.ui;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import app.bible.BookmarkDbHelper;
import app.bible.OpenBookmarksClickListener;
import app.handlers.NavigationActionClickListener;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Saves the selected verse into the bookmarks table. Mode 0 uses VerseActivity with
 * BookmarksDatabaseHelper. Every other mode uses RevisedVerseActivity with BookmarkDbHelper.
 */
public final class BookmarkVerseClickListener implements View.OnClickListener {
  /**
   * 0 picks the VerseActivity branch, and any other value picks the RevisedVerseActivity branch.
   */
  public final int mode;
  public final AppCompatActivity target;
  /**
   * Index into the activity's verses list, not the verse number; the verse number comes from
   * verses.get(position).position.
   */
  public final int position;
  public final AlertDialog dialog;

  @Override
  public void onClick(View view) {
    switch (this.mode) {
      case 0:
        VerseActivity activity = (VerseActivity) target;
        int position = this.position;
        AlertDialog dialog = this.dialog;

        // An invalid position closes the dialog quietly and clears the selection before anything
        // is read from verses.
        if (!activity.isValidPosition(position)) {
          dialog.dismiss();
          activity.verseAdapter.clearSelection(); // Refresh adapter
          return;
        }

        if (!activity.isValidPosition(position)) {
          activity.showSnackbar("Failed to bookmark: Invalid position");
          dialog.dismiss();
          activity.verseAdapter.clearSelection(); // Refresh adapter
          return;
        }

        // A new helper is made on each tap, and every handle it opens is closed within this call.
        BookmarksDatabaseHelper dbHelper = new BookmarksDatabaseHelper(activity);
        String bookName = activity.bookName;
        int chapterId = activity.chapterId;
        // Verse number, text and chapter number come from the verse entry, while bookName,
        // chapterId and totalChapters come from the activity.
        int versePosition = activity.verses.get(position).position;
        String verseText = activity.verses.get(position).text;
        int chapterNumber = activity.verses.get(position).chapterNumber;
        // K is the 0–11 hour field, so a quarter past noon is written "0:15 PM". The AM/PM marker
        // follows the default locale.
        String timeStamp = new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date());
        int totalChapters = activity.totalChapters;

        // Check if bookmark already exists
        boolean bookmarkExists = false;
        // A duplicate is matched on book_name, chapter_id and verse_position only. The read handle
        // is closed before the write handle is opened.
        SQLiteDatabase readableDb = dbHelper.getReadableDatabase();
        Cursor cursor = readableDb.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?",
            new String[]{bookName, String.valueOf(chapterId), String.valueOf(versePosition)});
        // The rows are only counted; a count above 0 means at least one stored row matches.
        bookmarkExists = cursor.getCount() > 0;
        cursor.close();
        readableDb.close();

        // When a row already exists the insert is skipped entirely, so the stored text and
        // timestamp stay as first saved.
        if (!bookmarkExists) {
          // Ensure all required fields are valid
          long insertedId = -1;
          // A null book name or null verse text makes this throw out of onClick. In that case the
          // dismiss and refresh at the end are skipped.
          if (bookName != null && verseText != null) {
            SQLiteDatabase writableDb = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("book_name", bookName);
            values.put("chapter_id", chapterId);
            values.put("verse_position", versePosition);
            values.put("verse_text", verseText);
            values.put("chapter_number", chapterNumber);
            values.put("time_stamp", timeStamp);
            values.put("total_chapters", totalChapters);
            // insert returns -1 on failure and the new row id otherwise. The check below relies on
            // this.
            insertedId = writableDb.insert("bookmarks", null, values);
            writableDb.close();
          } else {
            throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
          }
          // Each successful insert puts a button in buttonContainer, in place of the one an
          // earlier bookmark left there.
          if (insertedId != -1) {
            activity.showSnackbar("Verse bookmarked!");
            // Add "Go to Bookmarks" button
            Button goToBookmarksButton = new Button(activity);
            goToBookmarksButton.setText("Go to Bookmarks");
            // The button ends up labelled "go to bookmarks", lowercased with the default locale.
            goToBookmarksButton.setText(goToBookmarksButton.getText().toString().toLowerCase());
            goToBookmarksButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            goToBookmarksButton.setTextColor(Color.WHITE);
            // Code 1 of NavigationActionClickListener handles the tap on this screen; the other
            // branch uses OpenBookmarksClickListener.
            goToBookmarksButton.setOnClickListener(new NavigationActionClickListener(1, activity, goToBookmarksButton));
            LinearLayout buttonContainer = activity.findViewById(R.id.buttonContainer);
            // removeAllViews drops every child the container holds, not only an earlier bookmark
            // button.
            buttonContainer.removeAllViews();
            buttonContainer.addView(goToBookmarksButton);
          } else {
            // Reached when insert returns -1; the dialog is still dismissed below.
            activity.showSnackbar("Failed to add bookmark: Database error");
          }
        } else {
          activity.showSnackbar("Verse already bookmarked!");
        }
        // Reached on every path that does not throw: newly bookmarked, already bookmarked, or
        // insert failed.
        dialog.dismiss();
        activity.verseAdapter.clearSelection(); // Refresh adapter
        break;
      // Every mode other than 0 lands here, so target must be a RevisedVerseActivity. The table
      // name and column names are the same as in mode 0.
      default:
        // A VerseActivity passed with a mode other than 0 fails here with ClassCastException.
        RevisedVerseActivity b_activity = (RevisedVerseActivity) target;
        int b_position = this.position;
        AlertDialog b_dialog = this.dialog;
        // Same early exit as mode 0: nothing is read from verses for an invalid position.
        if (!b_activity.isValidPosition(b_position)) {
          b_dialog.dismiss();
          b_activity.versesAdapter.clearSelection(); // Refresh adapter
          return;
        }
        if (!b_activity.isValidPosition(b_position)) {
          b_activity.showSnackbar("Failed to bookmark: Invalid position");
          b_dialog.dismiss();
          b_activity.versesAdapter.clearSelection(); // Refresh adapter
          return;
        }
        // The queries below expect BookmarkDbHelper's database to hold a bookmarks table with the
        // same columns as mode 0.
        BookmarkDbHelper b_dbHelper = new BookmarkDbHelper(b_activity);
        String b_bookName = b_activity.bookName;
        int b_chapterId = b_activity.chapterId;
        // Same sources as mode 0: the verse fields come from the list entry and the book fields
        // from the activity.
        int b_versePosition = b_activity.verses.get(b_position).position;
        String b_verseText = b_activity.verses.get(b_position).text;
        int b_chapterNumber = b_activity.verses.get(b_position).chapterNumber;
        // Same K-based 12-hour pattern as mode 0, so timestamps from both screens look alike.
        String b_timeStamp = new SimpleDateFormat("dd-MM-yyyy, K:mm a").format(new Date());
        int b_totalChapters = b_activity.totalChapters;
        // Check if bookmark already exists
        boolean b_bookmarkExists = false;
        // The duplicate check matches book_name, chapter_id and verse_position, and this read
        // handle is closed before any write handle is opened.
        SQLiteDatabase b_readableDb = b_dbHelper.getReadableDatabase();
        Cursor b_cursor = b_readableDb.rawQuery("SELECT * FROM bookmarks WHERE book_name = ? AND chapter_id = ? AND verse_position = ?", new String[]{b_bookName, String.valueOf(b_chapterId), String.valueOf(b_versePosition)});
        b_bookmarkExists = b_cursor.getCount() > 0;
        b_cursor.close();
        b_readableDb.close();
        if (!b_bookmarkExists) {
          long b_insertedId = -1;
          // A null book name or verse text throws out of onClick, which skips the dismiss and
          // clearSelection at the end.
          if (b_bookName != null && b_verseText != null) {
            SQLiteDatabase b_writableDb = b_dbHelper.getWritableDatabase();
            ContentValues b_values = new ContentValues();
            b_values.put("book_name", b_bookName);
            b_values.put("chapter_id", b_chapterId);
            b_values.put("verse_position", b_versePosition);
            b_values.put("verse_text", b_verseText);
            b_values.put("chapter_number", b_chapterNumber);
            b_values.put("time_stamp", b_timeStamp);
            b_values.put("total_chapters", b_totalChapters);
            // -1 means the insert failed and leads to the error snackbar below.
            b_insertedId = b_writableDb.insert("bookmarks", null, b_values);
            b_writableDb.close();
          } else {
            throw new IllegalArgumentException("Bookmark must have valid book name and verse text");
          }
          if (b_insertedId != -1) {
            b_activity.showSnackbar("Verse bookmarked!");
            // Add "Go to Bookmarks" button
            Button goToBookmarksButton = new Button(b_activity);
            goToBookmarksButton.setText("Go to Bookmarks");
            // Lowercased the same way as in mode 0, so the label reads "go to bookmarks".
            goToBookmarksButton.setText(goToBookmarksButton.getText().toString().toLowerCase());
            goToBookmarksButton.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ));
            goToBookmarksButton.setTextColor(Color.WHITE);
            // OpenBookmarksClickListener takes the activity and the button with no code, unlike
            // the listener used in mode 0.
            goToBookmarksButton.setOnClickListener(new OpenBookmarksClickListener(b_activity, goToBookmarksButton));
            LinearLayout buttonContainer = b_activity.findViewById(R.id.buttonContainer);
            // Emptied first so each success leaves exactly one button in the container.
            buttonContainer.removeAllViews();
            buttonContainer.addView(goToBookmarksButton);
          } else {
            b_activity.showSnackbar("Failed to add bookmark: Database error");
          }
        } else {
          b_activity.showSnackbar("Verse already bookmarked!");
        }
        // Runs on every path that neither returns early nor throws.
        b_dialog.dismiss();
        b_activity.versesAdapter.clearSelection();
        break;
    }
  }

  /**
   * A mode of 0 needs a VerseActivity target. Any other value needs a RevisedVerseActivity, or the
   * cast in onClick fails.
   */
  public BookmarkVerseClickListener(AppCompatActivity target, int position, AlertDialog dialog, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
    this.dialog = dialog;
  }
}
