/*
 * Carries the NJB BookmarksActivity to DeletionDialog, which casts its listener to this type to
 * reach activity.databaseHelper.
 */
package com.smart.missals.bible_njb;

/**
 * Connects DeletionDialog to the NJB BookmarksActivity whose bookmarks it deletes.
 */
public final class DeletionCallback implements DeletionDialog.Listener {
    public final BookmarksActivity activity;

    public DeletionCallback(BookmarksActivity activity) {
        this.activity = activity;
    }
}
