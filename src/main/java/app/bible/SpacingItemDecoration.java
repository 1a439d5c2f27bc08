/*
 * Adds the same bottom gap, in pixels, below every item of a RecyclerView.
 */
package app.bible;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

// Custom item decoration to add space at the bottom
public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int bottomSpacing;

    public SpacingItemDecoration(int bottomSpacing) {
        this.bottomSpacing = bottomSpacing;
    }

    @Override
    public final void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom offset is set, so the last item gets the gap too and the other sides
        // stay at zero.
        outRect.bottom = bottomSpacing;
    }
}
