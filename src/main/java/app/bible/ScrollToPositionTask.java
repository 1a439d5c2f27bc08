/*
 * When run, smoothly scrolls the activity's verse list to the adapter position fixed at
 * construction, so every run targets the same row.
 */
package app.bible;

import com.smart.missals.bible_nrsvce.RevisedVerseActivity;

public final class ScrollToPositionTask implements Runnable {

    public final RevisedVerseActivity activity;
    public final int position;

    public ScrollToPositionTask(RevisedVerseActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        activity.versesRecyclerView.smoothScrollToPosition(position);
    }
}
