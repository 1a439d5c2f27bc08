/*
 * A dialog fragment that asks the user to confirm deleting all items. Its Yes and Cancel buttons
 * are handled by listener objects that each receive this fragment. Callers may store a
 * ConfirmDeleteListener in the public field.
 */
package com.smart.missals.bible_nrsvce;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.missals.R;

import app.bible.DialogClickListener;
import app.bible.ui.ConfirmDeleteClickListener;

public class ConfirmDeleteDialog extends DialogFragment {

    public ConfirmDeleteListener listener;

    public interface ConfirmDeleteListener {

    }

    // Builds the delete confirmation dialog
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException when the fragment is not attached, so the
        // dialog can only be built while attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", new ConfirmDeleteClickListener(this,1))
                .setNegativeButton("Cancel", new DialogClickListener(0,this));
        return builder.create();
    }


}
