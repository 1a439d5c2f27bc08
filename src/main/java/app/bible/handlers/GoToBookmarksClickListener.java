/*
 * Click listener that, for kind 0 only, starts BookmarksActivity from the stored VerseActivity and
 * then hides the button it was built with; other kinds do nothing.
 */
package app.bible.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.smart.missals.bible_njb.BookmarksActivity;
import com.smart.missals.bible_njb.VerseActivity;

/**
 * Kind 0: opens the NJB bookmarks screen from a VerseActivity and hides the button that was
 * tapped.
 */
public final class GoToBookmarksClickListener implements View.OnClickListener {
    public final int kind;
    public final VerseActivity activity;
    public final Button button;

    public GoToBookmarksClickListener(int kind, VerseActivity activity, Button button) {
        this.kind = kind;
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.startActivity(new Intent(activity, BookmarksActivity.class));
                // GONE also frees the button's space in its layout; the stored button is hidden,
                // whatever view was actually tapped.
                button.setVisibility(View.GONE);
                break;
        }
    }
}
