/*
 * Click handler whose behaviour is chosen by mode. Modes 0 and 1 share the verse at a list
 * position, from one of two verse screens, as plain text through a chooser, then dismiss the
 * dialog and clear the adapter selection. Mode 2 forwards the position to the BookListAdapter's
 * listener as a chapter choice.
 */
package app.bible.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import app.bible.BookListAdapter;
import app.bible.handlers.Book;

public final class VerseShareClickListener implements View.OnClickListener {
  public final int mode;
  public final Object target;
  public final int position;
  /**
   * Holds an AlertDialog in modes 0 and 1 but a Book in mode 2, where it is only null-checked. The
   * target field likewise holds an activity or a BookListAdapter.
   */
  public final Object dialog;

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        VerseActivity activity = (VerseActivity) target;
        int position = this.position;
        AlertDialog dialog = (AlertDialog) this.dialog;

        // An invalid position ends here without sharing, but still dismisses the dialog and clears
        // the selection.
        if (!activity.isValidPosition(position)) {
          dialog.dismiss();
          activity.verseAdapter.clearSelection(); // Refresh adapter
          return;
        }
        int verseNumber = activity.verses.get(position).position;
        String verseText = activity.verses.get(position).text;

        if (verseText == null) {
          activity.showSnackbar("Failed to share: Text is null");
          dialog.dismiss();
          activity.verseAdapter.clearSelection(); // Refresh adapter
          return;
        }

        // Strips the bookName + " Chapter " prefix from the title, so "Genesis Chapter 3" with
        // bookName "Genesis" gives "3". A title without that prefix is kept whole, and a null
        // title gives "".
        String book_chapter = activity.getTitle() != null ? activity.getTitle().toString().replace(activity.bookName + " Chapter ", "") : "";
        try {
          String book_name = activity.bookName;
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          // Continuing the example with verse number 5, the text is "Genesis 3: 5", a newline,
          // then the verse text.
          shareIntent.putExtra(Intent.EXTRA_TEXT, book_name + " " + book_chapter + ": " + verseNumber + "\n" + verseText);
          activity.startActivity(Intent.createChooser(shareIntent, activity.getString(R.string.share_via_label)));
        } catch (Exception exception) {
          Log.e("VerseActivity", "Error sharing text", exception);
          activity.showSnackbar("Failed to share. Please try again.");
        }
        dialog.dismiss();
        activity.verseAdapter.clearSelection();
        break;
      case 1:
        RevisedVerseActivity b_activity = (RevisedVerseActivity) target;
        int b_position = this.position;
        AlertDialog b_dialog = (AlertDialog) this.dialog;

        if (!b_activity.isValidPosition(b_position)) {
          b_dialog.dismiss();
          b_activity.versesAdapter.clearSelection(); // Refresh adapter
          return;
        }
        int b_verseNumber = b_activity.verses.get(b_position).position;
        String b_verseText = b_activity.verses.get(b_position).text;

        if (b_verseText == null) {
          b_activity.showSnackbar("Failed to share: Text is null");
          b_dialog.dismiss();
          b_activity.versesAdapter.clearSelection(); // Refresh adapter
          return;
        }

        String book_chapter2 = b_activity.getTitle() != null ? b_activity.getTitle().toString().replace(b_activity.bookName + " Chapter ", "") : "";
        try {
          String book_name = b_activity.bookName;
          Intent shareIntent = new Intent(Intent.ACTION_SEND);
          shareIntent.setType("text/plain");
          shareIntent.putExtra(Intent.EXTRA_TEXT, book_name + " " + book_chapter2 + ": " + b_verseNumber + "\n" + b_verseText);
          b_activity.startActivity(Intent.createChooser(shareIntent, b_activity.getString(R.string.share_via_label)));
        } catch (Exception exception) {
          Log.e("VerseActivity", "Error sharing text", exception);
          b_activity.showSnackbar("Failed to share. Please try again.");
        }
        b_dialog.dismiss();
        b_activity.versesAdapter.clearSelection();
        break;
      default:
        BookListAdapter adapter = (BookListAdapter) target;
        Book book  = (Book) this.dialog;
        // A null book ignores the click. The chapter passed is the stored position, not a value
        // read from the book.
        if (book != null) {
          adapter.listener.onChapterSelected(this.position);
        }
        break;
    }
  }

  public VerseShareClickListener(BookListAdapter target, Book dialog, int position) {
    this.mode = 2;
    this.target = target;
    this.dialog = dialog;
    this.position = position;
  }

  /**
   * The mode must be 0 for VerseActivity or 1 for RevisedVerseActivity to match the casts in
   * onClick.
   */
  public VerseShareClickListener(AppCompatActivity target, int position, AlertDialog dialog, int mode) {
    this.mode = mode;
    this.target = target;
    this.position = position;
    this.dialog = dialog;
  }
}
