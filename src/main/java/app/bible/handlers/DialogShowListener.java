/*
 * Takes effect when a verse dialog becomes visible. It turns off dimming and gives the window a
 * transparent background. It sets the width to 95% of the display, a fixed height of 250 pixels
 * and top gravity. When the verse row is currently laid out, it moves the dialog just below that
 * row. Only in that case does setAttributes write back the new width, height, gravity and offsets.
 */
package app.bible.handlers;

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

import com.smart.missals.bible_njb.VerseActivity;

/**
 * Adjusts the dialog window size and position based on the anchor view's position.
 * It ensures the dialog is properly sized and visually anchored relative to the clicked item.
 */
public final class DialogShowListener implements DialogInterface.OnShowListener{
    public final VerseActivity activity;

    public final AlertDialog dialog;

    public final int position;

    public DialogShowListener(int position, AlertDialog dialog, VerseActivity activity){
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }
    @Override
    public void onShow(DialogInterface dialogInterface) {
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            params.dimAmount = 0.0f; // 0 = no dimming, 1 = full black
            dialog.getWindow().setAttributes(params);

            // The dim flag stays set, but with dimAmount at 0 nothing behind the dialog darkens.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int screenWidth = displayMetrics.widthPixels;
            // A display 1080 pixels wide gives 1026; the cast truncates any fraction.
            int width = (int)(screenWidth * 0.95D);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = width;
            layoutParams.height = 250;
            layoutParams.gravity = Gravity.TOP;
            // This is null for rows that are scrolled off screen or not yet laid out, and then the
            // dialog keeps its default placement.
            RecyclerView.ViewHolder viewHolder = activity.verseRecyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                View anchorView = viewHolder.itemView;
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int anchorX = location[0];
                int anchorY = location[1];
                int anchorHeight = anchorView.getHeight();
                int xOffset = 0;
                int yOffset = 5;
                layoutParams.x = anchorX + xOffset;
                // With top gravity, y counts down from the top: a row at screen y 400 and 120
                // pixels tall places the dialog at 525.
                layoutParams.y = anchorY + anchorHeight + yOffset;
                window.setAttributes(layoutParams);
            }
        }
    }
}
