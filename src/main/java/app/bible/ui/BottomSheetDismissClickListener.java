/*
 * Dismisses a bottom sheet dialog on click. Types other than 0 also mark it cancelable afterwards,
 * which is the reverse of the split in BottomSheetCancelableClickListener.
 */
package app.bible.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetDismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int type;

    public BottomSheetDismissClickListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        switch (type) {
            default:
                dialog.dismiss();
                // This takes effect only if the same dialog is shown again.
                dialog.setCancelable(true);
                break;
            case 0:
                dialog.dismiss();
        }
    }
}
