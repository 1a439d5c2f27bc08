/*
 * Opens the bookmarks screen from the verse screen, then hides the given button. Nothing here
 * shows the button again, so whatever owns it must restore it if needed.
 */
package app.bible;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.smart.missals.bible_nrsvce.RevisedBookmarksActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

public final class OpenBookmarksClickListener implements View.OnClickListener {

    public final RevisedVerseActivity activity;
    public final Button hideButton;

    public OpenBookmarksClickListener(RevisedVerseActivity activity, Button hideButton) {
        this.activity = activity;
        this.hideButton = hideButton;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, RevisedBookmarksActivity.class));
        hideButton.setVisibility(View.GONE);
    }
}
