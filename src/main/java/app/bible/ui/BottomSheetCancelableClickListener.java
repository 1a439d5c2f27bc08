/*
 * Closes a bottom sheet dialog on click. Type 0 also marks the dialog cancelable after dismissing
 * it, while any other type only dismisses it.
 */
package app.bible.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetCancelableClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public final int type;

    public BottomSheetCancelableClickListener(BottomSheetDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            default:
                dialog.dismiss();
                break;
            case 0:
                dialog.dismiss();
                // Coming after dismiss, this matters only if the same dialog is shown again.
                dialog.setCancelable(true);
        }
    }
}
