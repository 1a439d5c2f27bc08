/*
 * Applies a chosen background color to the verses in VerseActivity. It saves the color under
 * "backgroundColor" in the "Setting" preferences, sets it on the verse adapter and redraws all
 * rows, then closes the picker dialog.
 */
package app.bible.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.smart.missals.bible.VerseActivity;

public final class ColorPickClickListener implements View.OnClickListener{

    public final VerseActivity activity;
    public final String color;
    public final Dialog dialog;

    public ColorPickClickListener(VerseActivity activity, String color, Dialog dialog) {
        this.activity = activity;
        this.color = color;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        SharedPreferences.Editor editor = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE).edit();
        editor.putString("backgroundColor", color);
        // apply writes in the background. The adapter is set directly below, so the new color
        // shows without reading the preferences back.
        editor.apply();

        activity.verseAdapter.backgroundColor = color;
        // A full refresh is needed because the color applies to every row.
        activity.verseAdapter.notifyDataSetChanged();

        dialog.dismiss();
    }
}
