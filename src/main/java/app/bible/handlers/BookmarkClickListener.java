package app.bible.handlers;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smart.missals.bible_njb.BookmarksActivity;
import com.smart.missals.bible_njb.BookmarksAdapter;
import com.smart.missals.bible_njb.VerseActivity;

import app.bible.VerseAdapter;

/**
 * Click listener shared by the bookmarks list (kind 0: opens the bookmarked verse)
 * and the verse list (any other kind: stores the touched position).
 */
public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * Selects the action: 0 treats owner as a BookmarksAdapter and holder as a Bookmark, any other
     * value treats them as a VerseAdapter and its VerseViewHolder, so a mismatched pair fails
     * with ClassCastException.
     */
    public final int kind;
    /** The adapter whose item was clicked. */
    public final RecyclerView.Adapter owner;

    /** The bookmark (kind 0) or the view holder (other kinds) of the clicked item. */
    public final Object holder;

    /**
     * @param owner  The adapter whose item was clicked.
     * @param holder The bookmark or view holder of the clicked item.
     * @param kind   Selects the click action.
     */
    public BookmarkClickListener(RecyclerView.Adapter owner, Object holder, int kind) {
        this.kind=kind;
        this.owner = owner;
        this.holder = holder;
    }

    /**
     * Handles the click action, for bookmarks by navigating to VerseActivity with the bookmark's data.
     *
     * @param v The View that was clicked.
     */
    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BookmarksAdapter adapter = (BookmarksAdapter) owner;
                Bookmark currentBookmark = (Bookmark)holder;

                // With no listener set the click does nothing; the listener also serves as the
                // Context for starting the activity, so it must be a BookmarksActivity.
                if (adapter.listener != null) {
                    Context context = (BookmarksActivity) adapter.listener;
                    // The cast above accepts null, so a missing bookmark only reaches this check
                    // and is logged, never opened.
                    if (currentBookmark == null) {
                        Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
                        return;
                    }

                    String bookName = currentBookmark.bookName;
                    int chapterId = currentBookmark.chapterId;
                    int versePosition = currentBookmark.versePosition;
                    int chapterNumber = currentBookmark.chapterNumber;
                    String verseText = currentBookmark.verseText;
                    int totalChapters = currentBookmark.totalChapters;

                    // These extra keys must match the ones VerseActivity reads, or it receives
                    // nothing for them.
                    Intent intent = new Intent(context, VerseActivity.class);
                    intent.putExtra("book_names", bookName);
                    intent.putExtra("chapter_ids", chapterId);
                    intent.putExtra("verse_positions", versePosition);
                    intent.putExtra("verse_texts", verseText);
                    intent.putExtra("positions", chapterNumber);
                    intent.putExtra("total_chapters", totalChapters);
                    context.startActivity(intent);

                    Log.d("BookmarksActivity", "Navigating to VerseActivity with: bookName=" + bookName +
                            ", chapterId=" + chapterId + ", versePosition=" + versePosition +
                            ", verseText=" + verseText );
                }
                break;

            default:

                VerseAdapter verseAdapter = (VerseAdapter) owner;
                RecyclerView.ViewHolder viewHolder = (VerseAdapter.VerseViewHolder) holder;

                verseAdapter.selectedPosition = viewHolder.getBindingAdapterPosition(); // Store touched position
                verseAdapter.notifyDataSetChanged(); // Refresh adapter
                // The listener is told after the refresh, using the position just stored.
                if (verseAdapter.selectionListener != null) {
                    verseAdapter.selectionListener.onChapterSelected(verseAdapter.selectedPosition);
                }
                break;
        }
    }
}
