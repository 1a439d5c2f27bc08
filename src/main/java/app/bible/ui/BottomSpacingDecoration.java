/*
 * Adds the same gap below every item of a RecyclerView.
 */
package app.bible.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class BottomSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * A raw pixel offset, so a dp value must be converted before it is passed in.
     */
    public final int spacing;

    public BottomSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        // RecyclerView zeroes the rect before each call, so the other three sides stay 0.
        outRect.bottom = spacing;
    }
}
