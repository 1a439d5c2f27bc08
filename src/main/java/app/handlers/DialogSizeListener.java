package app.handlers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.smart.missals.HomeScrollingActivity;

/**
 * Sets the size of the dialog on show.
 */
public final class DialogSizeListener implements DialogInterface.OnShowListener {
    /**
     * Used only to reach its window manager and measure the display.
     */
    public final HomeScrollingActivity activity;
    public final AlertDialog dialog;

    /**
     * Constructor for DialogSizeListener.
     *
     * @param activity The activity containing the dialog.
     * @param dialog   The dialog to be shown.
     */
    public DialogSizeListener(HomeScrollingActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Sets the width of the dialog when it is shown.
     *
     * @param dialogInterface The dialog interface.
     */
    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The window is read from the stored dialog rather than the callback argument, so both
        // must be the same dialog.
        Window window = dialog.getWindow(); // Get the dialog's window
        if (window != null) {
            // Set screen width dynamically (85% of the screen width)
            android.util.DisplayMetrics metrics = new android.util.DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int displayWidth = metrics.widthPixels;
            // The width is truncated to whole pixels. For example, 720 px gives 612.
            int dialogWidth = (int) (displayWidth * 0.85); // Set width to 85% of the screen width

            // Update the layout parameters for the dialog
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = dialogWidth;
            // Height wraps the content, so only the width is forced.
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.CENTER; // Ensure it's centered
            window.setAttributes(layoutParams); // Apply updated layout
        }
    }
}
