package app.bible.handlers;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Every item gets the same bottom offset of bottomSpacing, the last item included.
 */
public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    @Override
    public final void c(Rect outRect, View view) {
        outRect.bottom = this.bottomSpacing;
    }

    public BottomSpacingDecoration(int bottomSpacing){
        super();
        this.bottomSpacing = bottomSpacing;
    }

    public final int bottomSpacing;
}
