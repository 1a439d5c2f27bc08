/*
 * Click handler for one reading row that passes the adapter's context and the holder's reflections
 * text to ReadingListViewAdapter.shareText.
 */
package app.reading;

import android.view.View;

/**
 * Shares the text of the row's reflections.
 */
public final class ShareReflectionsClickListener implements View.OnClickListener {
    public final ReadingListViewAdapter adapter;
    public final ReadingListViewAdapter.ReadingViewHolder holder;

    public ShareReflectionsClickListener(ReadingListViewAdapter adapter,
                                         ReadingListViewAdapter.ReadingViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // The holder's field is read when the tap happens, not when the listener is built, so it
        // shares whatever text the holder holds at that moment.
        ReadingListViewAdapter.shareText(adapter.context, holder.reflections);
    }
}
