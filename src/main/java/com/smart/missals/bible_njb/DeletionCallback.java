package com.smart.missals.bible_njb;

/**
 * Connects DeletionDialog to the NJB BookmarksActivity whose bookmarks it deletes.
 */
public final class DeletionCallback implements DeletionDialog.Listener {
    public final BookmarksActivity context;

    public DeletionCallback(BookmarksActivity context) {
        this.context = context;
    }
}
