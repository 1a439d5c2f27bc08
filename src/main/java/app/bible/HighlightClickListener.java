package app.bible;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;

import com.smart.missals.R;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

import formatting.VerseTextFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Listener that removes a highlight or opens a color picker to add one.
 */
public final class HighlightClickListener implements View.OnClickListener {
    public final RevisedVerseActivity activity;
    public final int verseIndex;
    public final int verseId;
    public final Button button;

    /**
     * Constructor for HighlightClickListener.
     *
     * @param activity     The activity that hosts the listener.
     * @param verseIndex   Index of the verse in the activity's list.
     * @param verseId      The row ID of the verse.
     * @param button       The button to be updated.
     */
    public HighlightClickListener(RevisedVerseActivity activity, int verseIndex, int verseId, Button button) {
        this.activity = activity;
        this.verseIndex = verseIndex;
        this.verseId = verseId;
        this.button = button;
    }

    /**
     * Called when the view is clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public final void onClick(View view) {
        String buttonText;
        // verseIndex indexes activity.verses. A null and an empty highlight both count as
        // unhighlighted.
        String highlightColor = activity.verses.get(verseIndex).highlight;

        if (highlightColor == null || highlightColor.isEmpty()) {
            // Show color picker
            Dialog dialog = new Dialog(activity);
            dialog.setContentView(R.layout.dialog_color_picker);
            dialog.setTitle("Select a Color");
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            // A transparent window background lets the round buttons show without a dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams wlp = dialog.getWindow().getAttributes();
            // dimAmount 0 with FLAG_DIM_BEHIND set keeps the screen behind the dialog undimmed.
            wlp.dimAmount = 0.0f;
            dialog.getWindow().setAttributes(wlp);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            HorizontalScrollView horizontalScrollView = dialog.findViewById(R.id.colorPickerScrollView);
            GridLayout colorPickerGrid = dialog.findViewById(R.id.colorPickerGrid);

            // If either view is missing, the picker is never shown. The button text and database
            // update below still run.
            if (colorPickerGrid != null && horizontalScrollView != null) {
                // The count here must match setColumnCount below. With 13 colors and 13 columns,
                // everything fits in one scrolling row.
                String[] colors = {
                        "#FFB6C1", // Light Pink
                        "#FF6347", // Tomato Red
                        "#FFD700", // Gold
                        "#ADFF2F", // Green Yellow
                        "#7FFFD4", // Aqua Marine
                        "#20B2AA", // Light Sea Green
                        "#FF4500",  // Orange Red
                        "#FF69B4", // Hot Pink
                        "#FF85C0",
                        "#8A2BE2", // Blue Violet
                        "#FF1493", // Deep Pink
                        "#90EE90", // Light Green
                        "#FFA07A" // Light Salmon
                };

                // Remove all views before adding new ones
                colorPickerGrid.removeAllViews();

                // Set the number of columns to 13 (for all colors in one row)
                colorPickerGrid.setColumnCount(13);

                // Create and add round color buttons with fixed size
                for (String color : colors) {
                    Button colorButton = new Button(activity);
                    GradientDrawable drawable = new GradientDrawable();
                    drawable.setShape(GradientDrawable.OVAL);
                    drawable.setColor(Color.parseColor(color));
                    // The drawable's intrinsic 180 px is overridden by the 170×170 px layout
                    // params set below. All sizes here are raw pixels, not dp.
                    drawable.setSize(180, 180); // Fixed size for color boxes
                    colorButton.setBackground(drawable);
                    colorButton.setMinimumHeight(100);
                    colorButton.setMinimumWidth(100);

                    // Set fixed layout params for each color button
                    GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                    params.width = 170;
                    params.height = 170;
                    params.setMargins(16, 16, 16, 16); // Margin between color boxes
                    colorButton.setLayoutParams(params);

                    // Set listener for color boxes
                    colorButton.setOnClickListener(new HighlightColorClickListener(activity, verseIndex, verseId, color, dialog));
                    // Each button's listener receives the same dialog, so picking a color can
                    // dismiss it.
                    colorPickerGrid.addView(colorButton);
                }
                // Closing the picker without a choice leaves the verse unhighlighted: the label goes
                // back and the delete task clears the bookmark written below.
                dialog.setOnCancelListener(d -> {
                    button.setText("Highlight");
                    activity.executor.execute(new ClearHighlightTask(activity, verseIndex, verseId));
                });
                dialog.show();
            } else {
                Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            }
            // The text changes before a color is chosen; closing the picker without a choice sets
            // it back.
            buttonText = "Unhighlight";
        } else {
            // Remove the highlight
            activity.executor.execute(new ClearHighlightTask(activity, verseIndex, verseId));
            // The delete runs on executor after any save queued there, so the verse's highlight may
            // still be set while the code below runs.
            buttonText = "Highlight";
        }

        button.setText(buttonText);
        // notes is recomputed from the verse text on every click, in both branches.
        String text = activity.verses.get(verseIndex).text;
        // For Notes
        activity.verses.get(verseIndex).notes = VerseTextFormatter.format(text);
        // A removed highlight's bookmark is cleared by the delete task; a write here would race it
        // on the same database.
        if (highlightColor != null && !highlightColor.isEmpty()) return;
        // Database
        SQLiteOpenHelper helper = activity.bibleDatabase;
        // The month name and AM/PM marker follow the default locale, and the hour uses a 12-hour
        // clock.
        String bookmarkDate = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault()).format(new Date());
        try {
            // This update runs on the calling thread, when the picker opens.
            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark", text);
            values.put("bookmark_date", bookmarkDate);
            values.put("book_name", activity.bookName);
            values.put("position_id", activity.positionId);
            values.put("chapter_number_id", String.valueOf(activity.chapterNumber));
            // Matches only the row whose _id equals verseId. If no row matches, nothing changes
            // and no error is raised.
            writableDatabase.update("texts", values, "_id = ?", new String[]{String.valueOf(verseId)});
            // Closing here means the next getWritableDatabase() call on this helper has to reopen
            // the database.
            writableDatabase.close();
        } catch (SQLiteException e) {
            Log.e("DatabaseHelperClass", "SQL Exception during updateBookmark: " + e.getMessage(), e);
        }

    }
}
