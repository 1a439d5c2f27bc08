package app.bible;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.handlers.ActionClickListener;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

/**
 * Shows or hides the activity's end-of-list button on every scroll callback from the verse list.
 */
public final class VerseScrollListener extends RecyclerView.q_2 {

    public final RevisedVerseActivity activity;

    public VerseScrollListener(RevisedVerseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        // Expects a LinearLayoutManager. Any other type throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int itemCount = layoutManager.z();
            // Show the button only once the last item is reached
            if (layoutManager.J0() == itemCount - 1) {
                activity.endOfListButton.setVisibility(View.VISIBLE);
                // A new click listener is attached on every callback while the condition holds,
                // and each one replaces the previous listener.
                activity.endOfListButton.setOnClickListener(new ActionClickListener(1, activity));
            } else {
                activity.endOfListButton.setVisibility(View.GONE);
            }
        }
    }
}
