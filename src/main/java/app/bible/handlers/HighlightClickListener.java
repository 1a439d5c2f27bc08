package app.bible.handlers;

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
import com.smart.missals.bible_njb.VerseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import formatting.VerseTextFormatter;

/**
 * With no colour on the verse it opens a colour picker, otherwise it clears the colour in the
 * background; in both cases it then writes the verse row to the texts table.
 */
public final class HighlightClickListener implements View.OnClickListener{
    public final int verseId;

    public final Button button;

    public final VerseActivity activity;

    public final int position;

    public HighlightClickListener(VerseActivity activity, int position,
                                       int verseId, Button button) {
        super();

        this.activity=activity;
        this.position=position;
        this.verseId=verseId;
        this.button=button;
    }

    @Override
    public void onClick(View v) {
        String bookmarkDate;
        // Null and empty both count as not highlighted.
        String currentHighlightedText = activity.verses.get(position).highlight;
        if (currentHighlightedText == null || currentHighlightedText.isEmpty()) {
            Dialog selectedColorDialog = new Dialog(activity);
            selectedColorDialog.setContentView(R.layout.dialog_color_picker);
            selectedColorDialog.setTitle("Select a Color");

            selectedColorDialog.setCanceledOnTouchOutside(true);
            selectedColorDialog.setCancelable(true);

            // A transparent window leaves only the layout's own background.
            selectedColorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

// Remove default dim behind the dialog
            WindowManager.LayoutParams params = selectedColorDialog.getWindow().getAttributes();
            params.dimAmount = 0.0f; // 0 = no dimming, 1 = full black
            selectedColorDialog.getWindow().setAttributes(params);

            // The flag is added while dimAmount is 0, so nothing is visibly dimmed.
            selectedColorDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            HorizontalScrollView scrollView = selectedColorDialog
                    .findViewById(R.id.colorPickerScrollView);

            GridLayout xmlGridLayout = 
                    selectedColorDialog.findViewById(R.id
                            .colorPickerGrid);

            if (xmlGridLayout != null && scrollView != null) {
                String[] colorList = new String[]{
                        "#FFB6C1", "#FF6347", "#FFD700", "#ADFF2F",
                        "#7FFFD4", "#20B2AA", "#FF4500",
                        "#FF69B4", "#FF85C0", "#8A2BE2", "#FF1493",
                        "#90EE90", "#FFA07A"
                };

                xmlGridLayout.removeAllViews();
                // One column per colour lays all 13 out in a single row for the horizontal scroll;
                // this count, the loop bound and colorList's length must agree.
                xmlGridLayout.setColumnCount(13);

                int i = 0;

                // The bound must not exceed colorList's length, or colorList[i] throws
                // ArrayIndexOutOfBoundsException.
                while (i < 13) {
                    String hexColor = colorList[i];

                    Button colorButton = new Button(activity);
                    GradientDrawable shape = new GradientDrawable();
                    shape.setShape(GradientDrawable.OVAL);
                    shape.setColor(Color.parseColor(hexColor));
                    // The 180 px drawable size is overridden by the fixed 170 px layout size
                    // below.
                    shape.setSize(180, 180);

                    colorButton.setBackground(shape);
                    colorButton.setMinimumHeight(100);
                    colorButton.setMinimumWidth(100);

                    GridLayout.LayoutParams layoutParamsObj = new GridLayout.LayoutParams();
                    layoutParamsObj.width = 170;
                    layoutParamsObj.height = 170;
                    layoutParamsObj.setMargins(16, 16, 16, 16);
                    colorButton.setLayoutParams(layoutParamsObj);
                    // Each button gets its own hex string plus the dialog.
                    colorButton.setOnClickListener(new HighlightColorClickListener(activity, position,
                            verseId, hexColor, selectedColorDialog));

                    xmlGridLayout.addView(colorButton);

                    i++;
                }

                // Closing the picker without a choice puts the label back.
                selectedColorDialog.setOnCancelListener(d -> button.setText("Highlight"));
                selectedColorDialog.show();
            } else {
                Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            }

            // The label changes when the picker opens, before any colour is chosen; closing the
            // picker without a choice sets it back.
            button.setText("Unhighlight");

        } else {
            // Remove the highlight in the background
            activity.executor.execute(new ClearHighlightTask(activity, position, verseId));
            // The label changes at once, not when the background task finishes.
            button.setText("Highlight");
        }


        // Runs for both branches, including when only the picker was shown.
        String verseText = activity.verses.get(position).text;
        activity.verses.get(position).notes = VerseTextFormatter.format(verseText);
        // A removal writes nothing more here: the background task uses the same database, and a
        // write here would race it.
        if (currentHighlightedText != null && !currentHighlightedText.isEmpty()) return;

        SQLiteOpenHelper dbHelper = activity.dbHelper;

        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM dd, yyyy hh:mm a", Locale.getDefault());
        bookmarkDate = sdf.format(currentDate);

        // Update our bookmarks table
        String bookName = activity.bookName;
        int positionId = activity.positionId;
        String chapterNumberId = String.valueOf(activity.chapterNumber);

        // Open database and update the bookmark with the verseText
        try {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("bookmark", verseText); // The verse text is set as the bookmark value

            values.put("bookmark_date", bookmarkDate); // Update the bookmark date
            values.put("book_name", bookName); // Update the book name
            values.put("position_id", positionId); // Update the position_id
            values.put("chapter_number_id", chapterNumberId); // Update the chapter number

            // Update the row with the given verseId (id is the primary key)
            String whereClause = "_id = ?";
            String[] whereArgs = { String.valueOf(verseId) };

            // Updates the row whose _id equals verseId; if none matches, nothing is written and no
            // error is raised.
            db.update("texts", values, whereClause, whereArgs);
            db.close();
        } catch (SQLiteException ex) {
            // Only SQLiteException is caught; other failures leave the click handler.
            Log.e("DatabaseHelperClass", "SQL Exception during updateBookmark: " + ex.getMessage(), ex);
        }
    }
}
