package com.smart.missals.bible;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.fragment.app.n_2;

import com.smart.missals.R;

import app.bible.ui.ConfirmDeleteClickListener;
import app.bible.ui.DialogClickListener;

/**
 * Asks before deleting all items. W builds the dialog, with N() as its context.
 */
public class ConfirmDeleteDialog extends n_2 {

    public ConfirmDeleteListener listener;

    @Override
    public Dialog W() {
        AlertDialog.Builder builder = new AlertDialog.Builder(N(), R.style.rate_brand);
        builder.setTitle("Confirm Deletion")
                .setMessage("Are you sure you want to delete all items?")
                .setPositiveButton("Yes", new DialogClickListener(0, this))
                .setNegativeButton("Cancel", new ConfirmDeleteClickListener(this, 0));
        return builder.create();
    }

   public  interface ConfirmDeleteListener {
    }
}
