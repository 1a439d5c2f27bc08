/*
 * A DialogFragment whose dialog asks whether to delete all items, with Yes handled by a
 * DialogClickListener and Cancel by a ConfirmDeleteClickListener, each built with this fragment.
 */
package com.smart.missals.bible;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.smart.missals.R;

import app.bible.ui.ConfirmDeleteClickListener;
import app.bible.ui.DialogClickListener;

/**
 * Asks before deleting all items. The dialog is built with the hosting activity as its context.
 */
public class ConfirmDeleteDialog extends DialogFragment {

    public ConfirmDeleteListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // requireContext throws IllegalStateException if the fragment is detached; onCreateDialog
        // is called only while it is attached.
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", new DialogClickListener(0, this))
                .setNegativeButton("Cancel", new ConfirmDeleteClickListener(this, 0));
        return builder.create();
    }

   public  interface ConfirmDeleteListener {
    }
}
