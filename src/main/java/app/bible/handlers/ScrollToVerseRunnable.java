package app.bible.handlers;

import com.smart.missals.bible_njb.VerseActivity;

/**
 * Holds a VerseActivity and an adapter position so the call on its verseRecyclerView can run later as a
 * Runnable.
 */
public final class ScrollToVerseRunnable implements Runnable{
    public final VerseActivity activity;

    public final int position;

    public ScrollToVerseRunnable(VerseActivity activity, int position) {
        super();
        this.activity=activity;
        this.position=position;
    }

    @Override
    public void run() {
        activity.verseRecyclerView.smoothScrollToPosition(position);
    }
}
