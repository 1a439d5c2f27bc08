package app.bible.handlers;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * One instance exists per colour option. The choice is saved under "backgroundColor" and also
 * applied to the open verse adapter.
 */
public final class BackgroundColorClickListener implements View.OnClickListener {
    public final String color;
    public final VerseActivity activity;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        SharedPreferences settings = activity.getSharedPreferences("Setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor preferences = settings.edit();
        preferences.putString("backgroundColor", color);
        preferences.apply();
        // The adapter is updated directly, so the new colour shows at once rather than waiting
        // for the saved preference.
        activity.verseAdapter.backgroundColor = color;
        activity.verseAdapter.notifyDataSetChanged();
        dialog.dismiss();
    }

    public BackgroundColorClickListener(VerseActivity activity, String color, Dialog dialog) {
        super();
        this.activity = activity;
        this.color = color;
        this.dialog = dialog;
    }

}
