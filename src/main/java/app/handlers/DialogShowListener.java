/*
 * Sets the dialog's window size in onShow. Both branches take the default display's width in
 * pixels, set the dialog to a fraction of it with wrap-content height and centred gravity, and
 * write the attributes back. Only the default branch also removes the dim and makes the window
 * background transparent first.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.HomeScrollingActivity;

/**
 * Sizes a dialog's window when it is shown, since the window is in place by then. Mode 0 expects a
 * HomeScrollingActivity host; any other value takes any activity (the audio players' speed dialog).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * Mode 0 sizes to 85% of the screen width; any other value runs the transparent branch at 88%.
     */
    public final int mode;
    /**
     * Needed for getWindowManager to read the display metrics.
     */
    public final AppCompatActivity host;
    /**
     * The dialog whose window is sized; the DialogInterface passed to onShow is not used.
     */
    public final AlertDialog dialog;

    public DialogShowListener(
            @NonNull AppCompatActivity host,
            @NonNull AlertDialog dialog,
            int mode
    ) {
        this.mode = mode;
        this.host = host;
        this.dialog = dialog;

    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.mode) {
            case 0: {
                // The cast checks that mode 0 was given a HomeScrollingActivity host.
                final Activity activity = (HomeScrollingActivity)
                        this.host;
                final AlertDialog alertDialog = this.dialog;
                Window window = alertDialog.getWindow();
                // getWindow can return null, and then the dialog keeps its default size.
                if (window != null) {
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // The cast truncates; e.g. 1080 px wide gives 918.
                    int dialogWidth = (int) (metrics.widthPixels * 0.85);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = dialogWidth;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.CENTER;
                    window.setAttributes(attributes);
                }
                break;
            }
            default: {
                final Activity activity = this.host;
                final AlertDialog alertDialog = this.dialog;
                Window window = alertDialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams dimAttributes = alertDialog
                            .getWindow()
                            .getAttributes();
                    // With dimAmount 0, the FLAG_DIM_BEHIND added below dims nothing, so the
                    // screen behind stays fully visible.
                    dimAttributes.dimAmount = 0.0F;
                    alertDialog.getWindow().setAttributes(dimAttributes);
                    alertDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    // A transparent window background leaves only the inflated layout's own
                    // background visible.
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    // 88% of the width, truncated; e.g. 1080 px gives 950.4, stored as 950.
                    int dialogWidth = (int) (metrics.widthPixels * 0.88);
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = dialogWidth;
                    attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                    attributes.gravity = Gravity.CENTER;
                    window.setAttributes(attributes);
                }
                break;
            }
        }
    }
}
