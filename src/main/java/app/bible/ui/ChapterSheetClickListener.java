package app.bible.ui;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.bible.ChapterActivity;

/**
 * Closes a chapter bottom sheet. Every type dismisses the dialog the same way; the type only picks
 * which constant is read first.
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
                int requestCode = com.smart.missals.bible_njb.ChapterActivity.defaultRequestCode;
                dialog.dismiss();
                break;
            case 0:
                int resultNone = ChapterActivity.RESULT_NONE;
                dialog.dismiss();
        }
    }
}
