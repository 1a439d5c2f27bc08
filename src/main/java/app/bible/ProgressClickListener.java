/*
 * Routes a click in the verse screen by kind: kind 0 opens the progress screen, and any other kind
 * asks the activity to show its color picker.
 */
package app.bible;

import android.content.Intent;
import android.view.View;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.bible_nrsvce.completed.RevisedProgressActivity;

public final class ProgressClickListener implements View.OnClickListener {

    public final int kind;
    public final RevisedVerseActivity activity;

    public ProgressClickListener(RevisedVerseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind){
    case 0:
        activity.startActivity(new Intent(activity, RevisedProgressActivity.class));
        break;
    default:
        // Every nonzero kind lands here.
        activity.showColorPicker();
        break;
    }
}
}
