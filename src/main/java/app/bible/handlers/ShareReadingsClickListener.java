/*
 * Click listener whose code picks what to share, and only code 3 acts. For it, target must be a
 * ReadingListViewAdapter and data its ReadingViewHolder. Other codes do nothing.
 */
package app.bible.handlers;

import android.view.View;

import app.reading.ReadingListViewAdapter;

/**
 * Share buttons of the missal of the day. Code 3: shares the row's first reading.
 */
public final class ShareReadingsClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;
    public final Object data;

    public ShareReadingsClickListener(int code, Object target, Object data) {
        this.code = code;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 3: {
                ReadingListViewAdapter adapter = (ReadingListViewAdapter) target;
                ReadingListViewAdapter.ReadingViewHolder holder = (ReadingListViewAdapter.ReadingViewHolder) data;
                // Reads holder.firstReading at tap time, so a recycled holder shares what it holds
                // at the moment of the tap.
                ReadingListViewAdapter.shareText(adapter.context, holder.firstReading);
                break;
            }
        }
    }
}
