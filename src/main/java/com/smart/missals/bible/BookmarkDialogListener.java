/*
 * Holds the given BookmarksActivity as a ConfirmDeleteDialog.ConfirmDeleteListener, an interface
 * that declares no methods.
 */
package com.smart.missals.bible;

public final class BookmarkDialogListener implements ConfirmDeleteDialog.ConfirmDeleteListener {
    public final BookmarksActivity activity;

    public BookmarkDialogListener(BookmarksActivity activity) {
        this.activity = activity;
    }
}
