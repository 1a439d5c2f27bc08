package app.bible.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Closes a chapter bottom sheet. Every type dismisses the dialog the same way.
 */
public final class ChapterSheetClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;
    public final int type;

    public ChapterSheetClickListener(BottomSheetDialog dialog, int type) {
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
        }
    }
}
