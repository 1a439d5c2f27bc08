/*
 * When a dialog closes, clears the verse selection in the activity that showed it. Type 0 casts
 * the activity to VerseActivity and any other type casts it to RevisedVerseActivity, so an
 * activity that does not match throws ClassCastException.
 */
package app.bible.ui;

import android.content.DialogInterface;

import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int type;

    public DialogDismissListener(androidx.appcompat.app.AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (type) {
            default:
                ((RevisedVerseActivity) activity).versesAdapter.clearSelection();
                break;
            case 0:
                ((VerseActivity) activity).verseAdapter.clearSelection();
        }
    }
}
