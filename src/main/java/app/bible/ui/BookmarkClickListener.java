package app.bible.ui;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.smart.missals.bible.BookmarkAdapter;
import com.smart.missals.bible.BookmarksActivity;
import com.smart.missals.bible.VerseActivity;

import app.bible.handlers.Bookmark;

public final class BookmarkClickListener implements View.OnClickListener {
    public final Bookmark bookmark;
    public final BookmarkAdapter adapter;

    public BookmarkClickListener(BookmarkAdapter adapter, Bookmark bookmark) {
        this.adapter = adapter;
        this.bookmark = bookmark;
    }

    @Override
    public void onClick(View view) {

        // With no listener the tap does nothing and nothing is logged.
        if (adapter.listener != null) {
            // The listener also serves as the launching context, so it must be a BookmarksActivity
            // or this cast throws ClassCastException.
            BookmarksActivity context = (BookmarksActivity) adapter.listener;

            // This check runs only when a listener exists; a null bookmark is then logged and the
            // tap is ignored.
            if (bookmark == null) {
                Log.e("BookmarksActivity", "Bookmark is null. Cannot proceed with the click action.");
                return;
            }

            String bookName = bookmark.bookName;
            int chapterId = bookmark.chapterId;
            int versePosition = bookmark.versePosition;
            // chapterNumber travels under the "positions" key, not under a chapter key.
            int positions = bookmark.chapterNumber;
            String verseText = bookmark.verseText;
            int totalChapters = bookmark.totalChapters;

            Intent intent = new Intent(context, VerseActivity.class);
            // These key strings are the contract with the started activity, so renaming one here
            // needs the same change where the extras are read.
            intent.putExtra("book_names", bookName);
            intent.putExtra("chapter_ids", chapterId);
            intent.putExtra("verse_positions", versePosition);
            intent.putExtra("verse_texts", verseText);
            intent.putExtra("positions", positions);
            intent.putExtra("total_chapters", totalChapters);

            context.startActivity(intent);
            Log.d("BookmarksActivity", "Navigating to VerseActivity with: bookName=" + bookName + ", chapterId=" + chapterId + ", versePosition=" + versePosition + ", verseText=" + verseText);
        }
    }
}
