/*
 * Opens one of four book screens from a tapped list row, then dismisses the dialog whatever row
 * was tapped.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.bible_njb.BookActivity;
import com.smart.missals.bible_nrsvce.RevisedBookActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;

public final class HomeDialogItemListener implements AdapterView.OnItemClickListener {

    /**
     * Used as the Context that starts each screen.
     */
    public final HomeScrollingActivity activity;
    /**
     * The dialog holding the list; it is closed after every tap.
     */
    public final AlertDialog dialog;

    public HomeDialogItemListener(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final Context context = this.activity;
        final Dialog bibleDialog = this.dialog;
        final Intent bookIntent;
        // Rows 0 to 3 map to book activities from four separate packages; any other row starts
        // nothing and only closes the dialog.
        switch (position) {
            case 0:
                // Fully qualified because the imported BookActivity is a different class from
                // another package.
                bookIntent = new Intent(context, com.smart.missals.bible.BookActivity.class);
                context.startActivity(bookIntent);
                break;
            case 1:
                bookIntent = new Intent(context, BookActivity.class);
                context.startActivity(bookIntent);
                break;
            case 2:
                bookIntent = new Intent(context, RevisedBookActivity.class);
                context.startActivity(bookIntent);
                break;
            case 3:
                bookIntent = new Intent(context, StoryActivity.class);
                context.startActivity(bookIntent);
                break;
            default:
                break;
        }
        // Dismissed after startActivity, so the dialog is closed even when the new screen opens.
        bibleDialog.dismiss();
    }
}
