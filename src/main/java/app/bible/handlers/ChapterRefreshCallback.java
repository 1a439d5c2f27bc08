package app.bible.handlers;

import com.smart.missals.bible_njb.ChapterActivity;

import tasks.ActivityTask;

/**
 * Task that refreshes the given ChapterActivity when executed.
 */
public final class ChapterRefreshCallback implements ActivityTask {
    public final ChapterActivity activity;

    public ChapterRefreshCallback(ChapterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void execute() {
        activity.refresh();
    }
}
