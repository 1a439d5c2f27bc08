/*
 * Passes a tap on a chapter row to the adapter's listener as onChapterSelected with the bound
 * position. A null listener means the tap is ignored.
 */
package app.bible.ui;

import android.view.View;

public final class ChapterClickListener implements View.OnClickListener {
    public final ChapterAdapter adapter;
    public final int position;

    public ChapterClickListener(ChapterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, so replacing adapter.listener also changes what
        // existing rows call.
        if (adapter.listener != null) {
            adapter.listener.onChapterSelected(position);
        }
    }
}
