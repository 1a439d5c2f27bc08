/*
 * Copies one verse to the clipboard as a "book chapter: verse" header line followed by the verse
 * text. It then closes the menu dialog, makes it cancelable and clears the adapter's selection.
 * Both branches run the same steps and differ only in the activity class they cast to and its
 * adapter field. Results are reported through the activity's showSnackbar.
 */
package app.bible.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Type 0 copies a verse from VerseActivity. Any other type copies a verse from
 * RevisedVerseActivity.
 */
public final class MenuCopyClickListener implements View.OnClickListener {

    /**
     * Both are typed Object although the constructor takes an AppCompatActivity and an
     * AlertDialog; onClick casts them back according to type.
     */
    public final Object activity;
    public final int position;
    public final Object dialog;
    public final int type;

    public MenuCopyClickListener(androidx.appcompat.app.AppCompatActivity activity, int position, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            default:
                // Throws ClassCastException if type and the activity's class disagree.
                RevisedVerseActivity activity1 = (RevisedVerseActivity) activity;
                int positions = position;
                Dialog dialog2 = (AlertDialog) dialog;

                // An invalid position skips the copy without any message, but the dialog is still
                // closed and the selection cleared below.
                if (activity1.isValidPosition(positions)) {
                    String verseText = activity1.verses.get(positions).text;
                    if (verseText == null) {
                        activity1.showSnackbar("Failed to copy: Text is null");
                    } else {
                        String title = "";
                        if (activity1.getTitle() != null) {
                            // For example, with bookName "Genesis" and the title "Genesis Chapter
                            // 3", this leaves "3". A title without that prefix is kept whole.
                            title = activity1.getTitle().toString().replace(activity1.bookName + " Chapter ", "");
                        }

                        // Uses the verse's own position field, not the list index. With the
                        // example above and a verse whose position is 5, the header reads "Genesis
                        // 3: 5".
                        String copiedText = activity1.bookName + " " + title + ": " + activity1.verses.get(positions).position + "\n" + verseText;

                        try {
                            ClipboardManager clipboard = (ClipboardManager) activity1.getSystemService(Context.CLIPBOARD_SERVICE);
                            // A null clipboard skips the copy with no message.
                            if (clipboard != null) {
                                ClipData clip = ClipData.newPlainText(activity1.getString(R.string.copied_text_label), copiedText);
                                clipboard.setPrimaryClip(clip);

                                activity1.showSnackbar("Text copied to clipboard");
                            }
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error copying to clipboard", e);
                            activity1.showSnackbar("Failed to copy. Please try again.");
                        }
                    }
                }

                // Runs after every outcome, and setCancelable matters only if this dialog is shown
                // again.
                dialog2.dismiss();
                dialog2.setCancelable(true);
                activity1.versesAdapter.clearSelection();
                break;
            case 0:
                // Same steps as above, but uses VerseActivity and its verseAdapter field.
                VerseActivity activity2 = (VerseActivity) activity;
                int position2 = position;
                Dialog dialog3 = (AlertDialog) dialog;

                if (activity2.isValidPosition(position2)) {
                    String verseText2 = activity2.verses.get(position2).text;
                    if (verseText2 == null) {
                        activity2.showSnackbar("Failed to copy: Text is null");
                    } else {
                        String title2 = "";
                        if (activity2.getTitle() != null) {
                            title2 = activity2.getTitle().toString().replace(activity2.bookName + " Chapter ", "");
                        }

                        String copiedText2 = activity2.bookName + " " + title2 + ": " + activity2.verses.get(position2).position + "\n" + verseText2;

                        try {
                            ClipboardManager clipboard2 = (ClipboardManager) activity2.getSystemService(Context.CLIPBOARD_SERVICE);
                            if (clipboard2 != null) {
                                ClipData clip2 = ClipData.newPlainText(activity2.getString(R.string.copied_text_label), copiedText2);
                                clipboard2.setPrimaryClip(clip2);

                                activity2.showSnackbar("Text copied to clipboard");
                            }
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error copying to clipboard", e);
                            activity2.showSnackbar("Failed to copy. Please try again.");
                        }
                    }
                }

                dialog3.dismiss();
                dialog3.setCancelable(true);
                // Clearing here means the selected row is no longer marked after the copy.
                activity2.verseAdapter.clearSelection();
        }
    }
}
