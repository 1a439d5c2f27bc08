package app.bible;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.Button;

/**
 * Shows or hides a verse screen's end-of-list button (its "mark as completed" button) on every
 * scroll callback from the verse list. Each edition passes its own button and completion listener.
 */
public final class VerseScrollListener extends RecyclerView.OnScrollListener {

    public final Button endOfListButton;
    public final View.OnClickListener markCompletedListener;

    public VerseScrollListener(Button endOfListButton, View.OnClickListener markCompletedListener) {
        this.endOfListButton = endOfListButton;
        this.markCompletedListener = markCompletedListener;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Expects a LinearLayoutManager. Any other type throws ClassCastException.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (layoutManager != null) {
            int itemCount = layoutManager.getItemCount();
            // Show the button only once the last item is reached
            if (layoutManager.findLastCompletelyVisibleItemPosition() == itemCount - 1) {
                endOfListButton.setVisibility(View.VISIBLE);
                endOfListButton.setOnClickListener(markCompletedListener);
            } else {
                endOfListButton.setVisibility(View.GONE);
            }
        }
    }
}
