/*
 * Click listener with three behaviors picked by mode, each taking an untyped target and extra that
 * it casts to the types that mode needs: a rate-the-app button that opens the store listing and
 * records the rating, a chapter row in VerseAdapter that updates the selection and notifies a
 * listener, and a bookmark row that opens RevisedVerseActivity at the saved verse. Passing objects
 * of other types for a mode fails with ClassCastException at click time.
 */
package app.handlers;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bible.handlers.Bookmark;
import app.bible.VerseAdapter;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.bible_nrsvce.BookmarkAdapter;
import com.smart.missals.bible_nrsvce.RevisedBookmarksActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import listeners.BookSelectListener;

public final class DialogAndBookmarkClickListener implements View.OnClickListener {

    public final Object extra;
    public final int mode;
    public final Object target;

    public DialogAndBookmarkClickListener(final int mode, final Object target, final Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeScrollingActivity homeScrollingActivity = (HomeScrollingActivity) this.target;
                AlertDialog alertDialog = (AlertDialog) this.extra;
                String packageName = homeScrollingActivity.getPackageName();
                try {
                    // Tries the store app's market URI first; if no activity handles it, the catch
                    // retries with the web store page for the same package name.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                    homeScrollingActivity.startActivity(intent);
                }
                catch(ActivityNotFoundException e) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
                    homeScrollingActivity.startActivity(intent);
                }

                // has_rated is written after whichever of the two intents started, and only then
                // is the dialog dismissed.
                SharedPreferences.Editor editor = homeScrollingActivity.getSharedPreferences("app_rating_prefs", Context.MODE_PRIVATE).edit();
                editor.putBoolean("has_rated", true);
                editor.apply();
                alertDialog.dismiss();
                return;
            }
            case 1: {
                VerseAdapter verseAdapter = (VerseAdapter) this.target;
                RecyclerView.ViewHolder viewHolder = (VerseAdapter.VerseViewHolder) this.extra;
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) when the holder is
                // not bound to a position, and that value is stored and passed on as is.
                verseAdapter.selectedPosition = viewHolder.getAdapterPosition();
                // Rebinds all rows, so every row, including the one selected before, is redrawn
                // against the new selectedPosition.
                verseAdapter.notifyDataSetChanged();
                BookSelectListener bookSelectListener = verseAdapter.selectionListener;
                if(bookSelectListener != null) {
                    // The listener is optional; with none set the click still updates the
                    // selection.
                    bookSelectListener.onChapterSelected(verseAdapter.selectedPosition);
                }
                return;
            }
            default: {
                BookmarkAdapter bookmarkAdapter = (BookmarkAdapter) this.target;
                Bookmark bookmark = (Bookmark) this.extra;
                BookmarkAdapter.BookmarkClickListener clickListener = bookmarkAdapter.clickListener;
                if(clickListener != null) {
                    // The adapter's click listener is expected to be the RevisedBookmarksActivity
                    // itself, which is cast so it can start the next activity.
                    RevisedBookmarksActivity revisedBookmarksActivity = (RevisedBookmarksActivity)clickListener;
                    if(bookmark == null) {
                        Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
                    }
                    else {
                        String bookName = bookmark.bookName;
                        int chapterId = bookmark.chapterId;
                        int versePosition = bookmark.versePosition;
                        int position = bookmark.chapterNumber;
                        String verseText = bookmark.verseText;
                        int totalChapters = bookmark.totalChapters;
                        Intent intent = new Intent(revisedBookmarksActivity, RevisedVerseActivity.class);
                        intent.putExtra("book_names", bookName);
                        intent.putExtra("chapter_ids", chapterId);
                        intent.putExtra("verse_positions", versePosition);
                        intent.putExtra("verse_texts", verseText);
                        // "positions" carries the bookmark's chapterNumber, while "chapter_ids"
                        // carries chapterId, so the two are separate values.
                        intent.putExtra("positions", position);
                        intent.putExtra("total_chapters", totalChapters);
                        revisedBookmarksActivity.startActivity(intent);
                        Log.d("BookmarksActivity", "Navigating to VerseActivity with: bookName=" + bookName + ", chapterId=" + chapterId + ", versePosition=" + versePosition + ", verseText=" + verseText);
                    }
                }
            }
        }
    }
}
