/*
 * Implements the delete-confirmation listener interface and holds the bookmarks activity it was
 * created for.
 */
package com.smart.missals.bible_nrsvce;

public final class BookmarksConfirmDeleteListener implements ConfirmDeleteDialog.ConfirmDeleteListener {
    public BookmarksConfirmDeleteListener(RevisedBookmarksActivity activity) {
        this.activity = activity;
    }

    public final RevisedBookmarksActivity activity;

}
