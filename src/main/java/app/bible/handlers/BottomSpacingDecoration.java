/*
 * RecyclerView item decoration that reserves the same bottom gap, in pixels, below every item
 * including the last one; only the bottom offset is set.
 */
package app.bible.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = this.bottomSpacing;
    }

    public BottomSpacingDecoration(int bottomSpacing){
        super();
        this.bottomSpacing = bottomSpacing;
    }

    public final int bottomSpacing;
}
