/*
 * Handles a button press from one of two confirm-delete dialogs, chosen by type. It casts the
 * stored fragment and then its listener down to concrete classes to reach the activity or database
 * behind them.
 */
package app.bible.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.Toast;

import com.smart.missals.bible.BookmarkDialogListener;
import com.smart.missals.bible.ConfirmDeleteDialog;
import com.smart.missals.bible_nrsvce.BookmarksConfirmDeleteListener;
import com.smart.missals.bible_nrsvce.RevisedBookActivity;

/**
 * Type 0 is the cancel button of ConfirmDeleteDialog and only shows a toast. Any other type
 * confirms in the NRSV ConfirmDeleteDialog, deletes every bookmark and opens RevisedBookActivity.
 * The fragment must be the dialog class expected for its type.
 */
public final class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {

    /**
     * Must match the class of fragment, or the cast in onClick throws ClassCastException.
     */
    public final int type;
    public final androidx.fragment.app.DialogFragment fragment;

    public ConfirmDeleteClickListener(androidx.fragment.app.DialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            default:
                com.smart.missals.bible_nrsvce.ConfirmDeleteDialog revisedDialog = (com.smart.missals.bible_nrsvce.ConfirmDeleteDialog) fragment;

                // With a null listener no rows are deleted, but the navigation below still runs.
                com.smart.missals.bible_nrsvce.ConfirmDeleteDialog.ConfirmDeleteListener listener = revisedDialog.listener;
                if (listener != null) {

                    // The listener must be a BookmarksConfirmDeleteListener, because its
                    // activity's databaseHelper supplies the writable bookmarks database.
                    BookmarksConfirmDeleteListener bookmarksConfirmDeleteListener = (BookmarksConfirmDeleteListener) listener;

                    SQLiteDatabase db = bookmarksConfirmDeleteListener.activity.databaseHelper.getWritableDatabase();
                    // A null where clause removes every row, and the returned count is ignored.
                    db.delete("bookmarks", null, null);
                    db.close();
                }
                // Runs whether or not rows were deleted. The fragment must still be attached so
                // that getActivity returns a context for the Intent.
                revisedDialog.startActivity(new Intent(revisedDialog.getActivity(), RevisedBookActivity.class));
                break;
            case 0:
                ConfirmDeleteDialog confirmDialog = (ConfirmDeleteDialog) fragment;

                ConfirmDeleteDialog.ConfirmDeleteListener listeners = confirmDialog.listener;
                if (listeners != null) {

                    BookmarkDialogListener bookmarkDialogListener = (BookmarkDialogListener) listeners;

                    // The listener's activity is the Toast context, so with a null listener the
                    // cancel shows nothing.
                    Toast.makeText(bookmarkDialogListener.activity, "Deletion cancelled", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
