/*
 * Handles one of two button actions, chosen by kind, and casts the stored activity and target to
 * match. Kind 0 shares one verse as plain text, headed by the book name, the chapter taken from
 * the activity title and the verse number, and then closes the dialog and clears the adapter
 * selection. Other kinds return the psalm position with isCompleted as the activity result and
 * store a psalm_<position> flag in shared preferences. They then disable the button and finish the
 * activity.
 */
package app.bible.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.R;
import com.smart.missals.bible_njb.VerseActivity;
import com.smart.missals.psalm.PsalmDetailActivity;

/**
 * Kind 0: shares the selected verse of a VerseActivity and closes its dialog.
 * Other kinds: marks a psalm of a PsalmDetailActivity as completed.
 */
public final class DialogActionClickListener implements View.OnClickListener {
    public final int kind;
    /** VerseActivity (kind 0) or PsalmDetailActivity (other kinds). */
    public final AppCompatActivity activity;

    /**
     * For kind 0 this is the verse index into verses; otherwise it is the psalm index sent in the
     * result and used in the preference key.
     */
    public final int position;

    /** The verse dialog (kind 0) or the completion button (other kinds). */
    public final KeyEvent.Callback target;

    public DialogActionClickListener(AppCompatActivity activity, int position, KeyEvent.Callback target, int kind) {
        this.kind=kind;
        this.activity = activity;
        this.position = position;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                VerseActivity activityRef = (VerseActivity) activity;
                Dialog dialog = (AlertDialog) target;

                String textToShare = null;
                String bookChapter = null;

                if (activityRef.isValidPosition(position)) {
                    textToShare = activityRef.verses.get(position).text;
                    if (textToShare == null) {
                        activityRef.showToast("Failed to share: Text is null");
                    } else {
                        if (activityRef.getTitle() != null) {
                            // A title of "Genesis Chapter 3" with bookName "Genesis" leaves "3"; a
                            // title in any other form is kept whole.
                            bookChapter = activityRef.getTitle().toString().replace(activityRef.bookName + " Chapter ", "");
                        } else {
                            bookChapter = "";
                        }

                        try {
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            // The shared text reads, for example, "Genesis 3: 16", then a newline
                            // and the verse text, where 16 is the verse's own position field and
                            // not the list index.
                            shareIntent.putExtra(Intent.EXTRA_TEXT, (activityRef.bookName + " " + bookChapter + ": " + activityRef.verses.get(position).position + "\n") + textToShare);
                            activityRef.startActivity(Intent.createChooser(shareIntent, activityRef.getString(R.string.share_via_label)));
                        } catch (Exception e) {
                            Log.e("VerseActivity", "Error sharing text", e);
                            activityRef.showToast("Failed to share. Please try again.");
                        }
                    }

                }

                // This also runs when the position is invalid or the text is null, so the dialog
                // closes without sharing.
                dialog.dismiss();
                activityRef.verseAdapter.clearSelection();
                break;
            }
            default:
                PsalmDetailActivity outer = (PsalmDetailActivity) activity;
                Button markAsCompletedButton = (Button) target;
                Intent resultIntent = new Intent();
                resultIntent.putExtra("position", position);
                resultIntent.putExtra("isCompleted", true);
                // The result is set before finish so the caller receives the position and
                // isCompleted=true.
                outer.setResult(Activity.RESULT_OK, resultIntent);
                SharedPreferences sharedPreferences = outer.getSharedPreferences(
                        "com.smart.missals", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Each psalm gets its own key, for example psalm_4 for position 4; apply writes it
                // asynchronously.
                editor.putBoolean("psalm_" + position, true);
                editor.apply();

                markAsCompletedButton.setText("Completed");
                markAsCompletedButton.setEnabled(false);
                outer.finish();
                break;
        }
    }
}
