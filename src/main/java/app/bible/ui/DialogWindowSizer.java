/*
 * Runs when an AlertDialog is shown and sizes its window to 95% of the screen width, with wrapped
 * height and top gravity. When the verse row at the stored position is laid out, it also moves the
 * dialog just below that row. It reads the activity's display metrics and verse list, and writes
 * only to the dialog window's attributes.
 */
package app.bible.ui;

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

import com.smart.missals.bible.VerseActivity;

public final class DialogWindowSizer implements DialogInterface.OnShowListener {
  public final VerseActivity activity;
  public final AlertDialog dialog;
  public final int position;

  @Override
  public final void onShow(DialogInterface dialogInterface) {
    // With a null window the dialog keeps its default size and placement.
    Window window = dialog.getWindow();
    if (window != null) {
      // No dimming behind the dialog and a transparent background
      WindowManager.LayoutParams dimAttributes = dialog.getWindow().getAttributes();
      dimAttributes.dimAmount = 0.0F;
      dialog.getWindow().setAttributes(dimAttributes);
      dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // The cast truncates: a 1081 px wide screen gives 1026.95, which becomes 1026.
      int dialogWidth = (int) (metrics.widthPixels * 0.95);
      // These attributes are read after the dim change was written back, so the single
      // setAttributes at the end keeps dimAmount at 0.
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.width = dialogWidth;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.TOP;
      // Place the dialog just below the verse's row, if it is on screen
      RecyclerView.ViewHolder holder = activity.verseRecyclerView.findViewHolderForAdapterPosition(position);
      // When the row is off screen, the dialog still gets this width and TOP gravity, with its
      // default offsets.
      if (holder != null) {
        View itemView = holder.itemView;
        int[] location = new int[2];
        itemView.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Example: a row at screen y 300 that is 120 px tall sets the y offset to 425, leaving a 5
        // px gap. x copies the row's left screen coordinate.
        int dialogY = itemView.getHeight() + y + 5;
        layoutParams.x = x;
        layoutParams.y = dialogY;
      }
      window.setAttributes(layoutParams);
    }
  }

  public DialogWindowSizer(VerseActivity activity, AlertDialog dialog, int position) {
    this.activity = activity;
    this.dialog = dialog;
    this.position = position;
  }
}
