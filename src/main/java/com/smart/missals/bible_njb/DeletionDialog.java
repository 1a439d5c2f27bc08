/*
 * Confirmation dialog for deleting all NJB bookmarks. On Yes, if a listener is set, it casts the
 * listener to DeletionCallback, opens the activity's writable database, deletes every bookmarks
 * row, closes it, and then starts BookActivity. Cancel is handed to PlaybackSpeedDialogListener
 * with kind 0 and this dialog.
 */
package com.smart.missals.bible_njb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.missals.R;

import app.bible.handlers.PlaybackSpeedDialogListener;

/**
 * Asks before deleting all NJB bookmarks. "Yes" empties the table and goes back to the book list;
 * "Cancel" only says so.
 */
public class DeletionDialog extends DialogFragment {

    public Listener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", (dialog, which) -> {
                    // Without a listener nothing is deleted, but Yes still opens the book list.
                    if (listener != null) {
                        // The cast needs listener to be a DeletionCallback; its activity supplies
                        // the database helper.
                        SQLiteDatabase db = ((DeletionCallback) listener).activity.databaseHelper.getWritableDatabase();
                        // A null where clause deletes every row of the bookmarks table.
                        db.delete("bookmarks", null, null);
                        db.close();
                    }
                    // BookActivity resolves to this package's class, the NJB book list.
                    startActivity(new Intent(getActivity(), BookActivity.class));
                })
                .setNegativeButton("Cancel", new PlaybackSpeedDialogListener(0, this));
        return builder.create();
    }

    public interface Listener {
    }
}
