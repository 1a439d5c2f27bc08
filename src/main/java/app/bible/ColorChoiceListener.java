package app.bible;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Listener for color choice buttons in the color picker dialog.
 */
public final class ColorChoiceListener implements View.OnClickListener {
    public final RevisedVerseActivity activity;
    public final String color;
    public final Dialog dialog;

    /**
     * Constructor for ColorChoiceListener.
     *
     * @param activity The activity that hosts the dialog.
     * @param color    The color selected by the user.
     * @param dialog   The dialog that contains the color choices.
     */
    public ColorChoiceListener(RevisedVerseActivity activity, String color, Dialog dialog) {
        this.activity = activity;
        this.color = color;
        this.dialog = dialog;
    }

    /**
     * Called when a color box is clicked.
     *
     * @param v The view that was clicked.
     */
    @Override
    public final void onClick(View v) {
        // The "Setting" file and the "backgroundColor" key must match wherever the saved color is
        // read back.
        SharedPreferences prefs = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("backgroundColor", color);
        // apply() writes in the background. The adapter field is set directly so the new color
        // shows without rereading preferences.
        editor.apply();
        activity.versesAdapter.backgroundColor = color;
        // Every row uses backgroundColor, so the whole list is refreshed rather than a single
        // item.
        activity.versesAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }
}
