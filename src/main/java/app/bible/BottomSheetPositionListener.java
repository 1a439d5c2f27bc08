/*
 * Sizes and places a verse dialog at the moment it is shown. It removes the dimming and the window
 * background, then makes the dialog 95% of the screen width and 250 pixels tall. It anchors the
 * dialog to the top of the screen, just below the verse row at the stored adapter position. The
 * row is looked up in the activity's verse list, so the position must be one the list has laid
 * out.
 */
package app.bible;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

public final class BottomSheetPositionListener implements DialogInterface.OnShowListener {

    public final RevisedVerseActivity activity;
    public final AlertDialog dialog;
    public final int position;

    public BottomSheetPositionListener(RevisedVerseActivity activity, AlertDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            // The dim flag is added but with a dim amount of 0, so the screen behind is not
            // darkened.
            WindowManager.LayoutParams dimParams = dialog.getWindow().getAttributes();
            dimParams.dimAmount = 0.0F;
            dialog.getWindow().setAttributes(dimParams);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // A transparent window background lets only the dialog's own content show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // For example, a 1080-pixel-wide display gives (int)(1080 * 0.95) = 1026.
            int width = (int) (metrics.widthPixels * 0.95);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            params.height = 250;
            params.gravity = Gravity.TOP;
            RecyclerView.ViewHolder holder = activity.versesRecyclerView.findViewHolderForAdapterPosition(position);
            // If no holder is found for the position, the dialog still gets this size and TOP
            // gravity, with its default offsets.
            if (holder != null) {
                // Place the dialog just below the tapped verse
                View itemView = holder.itemView;
                int[] location = new int[2];
                itemView.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // With TOP gravity, params.y is an offset from the top: a row at y 400 with height
                // 120 gives 400 + 120 + 5 = 525, a 5-pixel gap below it, while params.x follows
                // the row's left edge.
                int belowItem = itemView.getHeight() + y + 5;
                params.x = x;
                params.y = belowItem;
            }
            window.setAttributes(params);
        }
    }
}
