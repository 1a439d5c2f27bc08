/*
 * Tests for the first Bible edition on the database shipped with the tests, driven through
 * BibleWalk helpers from the book list down to single verses. Each test starts from a fresh Home,
 * opens a book, chapter grid or chapter, and checks titles, row counts, rows shown, intents
 * started and saved state. That state covers preferences, bookmarks and chapter completion. The
 * expected texts and counts are those of the shipped data: three books, with Genesis having 50
 * chapters.
 */
package com.smart.missals.bible;

import static com.smart.missals.bible.BibleWalk.chapter;
import static com.smart.missals.bible.BibleWalk.goToBookmarks;
import static com.smart.missals.bible.BibleWalk.picker;
import static com.smart.missals.bible.BibleWalk.press;
import static com.smart.missals.bible.BibleWalk.row;
import static com.smart.missals.bible.BibleWalk.shows;
import static com.smart.missals.bible.BibleWalk.swatch;
import static com.smart.missals.bible.BibleWalk.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bible.handlers.Bookmark;
import app.bible.ui.BookmarksDatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.R;
import com.smart.missals.Walk;
import com.smart.missals.completed.ProgressActivity;
import com.smart.missals.note.NoteMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "Holy Bible" edition (Home's Bible picker row 0), on the shipped bible.db. */
@RunWith(RobolectricTestRunner.class)
public class BibleEditionTest {
    @Test
    public void bookListOpensTheTappedBooksChapterGrid() {
        // Row 2 of the three-book list is John; the tap only queues the intent, which the test
        // reads before opening it.
        BookActivity books = picker(0);
        RecyclerView list = books.findViewById(R.id.bookRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(list, "John") && shows(list, "21 Chapters"));
        tap(books, R.id.bookRecyclerView, 2);
        Intent grid = Walk.nextStarted();
        assertEquals(ChapterActivity.class.getName(), grid.getComponent().getClassName());
        // book_id carries the database row's id (6679), not the list position.
        assertEquals(6679, grid.getIntExtra("book_id", 0));
        assertEquals("John", grid.getStringExtra("book_name"));
        assertEquals("Jn", grid.getStringExtra("short_title"));
        assertEquals("Book Of John", Walk.open(grid).getTitle().toString());
    }

    @Test
    public void chapterGridShowsTheBookSheetAndOpensTheChapter() {
        ChapterActivity grid = row(picker(0), R.id.bookRecyclerView, 0);
        // Row positions start at zero, so chapter-grid row 1 opens Genesis chapter 2, as the title
        // below confirms.
        assertEquals(50, ((RecyclerView) grid.findViewById(R.id.chapterRecyclerView)).getAdapter().getItemCount());
        grid.findViewById(R.id.buttonBookDetails).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("The Book Of : Genesis", ((TextView) sheet.findViewById(R.id.dialogTitle)).getText().toString());
        assertTrue(((TextView) sheet.findViewById(R.id.btnShare)).getText().toString().contains("Gen"));
        // Bookmarking from the book sheet is expected to close the sheet.
        sheet.findViewById(R.id.bookMarkNow).performClick();
        assertTrue(!sheet.isShowing());

        VerseActivity v = row(grid, R.id.chapterRecyclerView, 1);
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertEquals(3, v.verseRecyclerView.getAdapter().getItemCount());
    }

    @Test
    public void verseScreenTurnsChaptersAndKeepsThePickedColour() {
        // Per the titles these tests check, the third argument is the chapter number: (0, 0, 1)
        // opens Genesis 1 and (0, 0, 2) opens Genesis 2.
        VerseActivity v = chapter(0, 0, 1);
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        assertTrue(shows(v.verseRecyclerView, "Placeholder text of Genesis 1, verse 1: a field of grain."));
        v.nextChapterButton.performClick();
        Walk.idle();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertTrue(shows(v.verseRecyclerView, "Placeholder text of Genesis 2, verse 1: a window open to the east."));
        // Asserted with no idle, so going back a chapter is expected to update the title at once.
        v.prevChapterButton.performClick();
        assertEquals("Genesis Chapter 1", v.getTitle().toString());

        // The book_mark menu item opens the colour picker; swatch 1 is expected to save "#282828"
        // under backgroundColor in the "Setting" preferences and paint the verse layout with it,
        // and swatch 3 paints it white.
        shadowOf(v).clickMenuItem(R.id.book_mark);
        swatch(1);
        assertEquals("#282828", v.getSharedPreferences("Setting", 0).getString("backgroundColor", null));
        assertEquals(0xFF282828, ((ColorDrawable) v.verseParentLayout.getBackground()).getColor());
        v.colorPickerButton.performClick();
        swatch(3);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) v.verseParentLayout.getBackground()).getColor());
    }

    @Test
    public void prevOnFirstChapterDoesNothingNextOnLastToasts() {
        // (0, 2, 1) opens John 1; the helper checks both chapter ends of John.
        BibleWalk.firstAndLastChapterOfJohn(chapter(0, 2, 1));
    }

    @Test
    public void verseDialogCopiesAndShares() {
        VerseActivity v = chapter(0, 0, 1);
        String verse = "Genesis 1: 3\nPlaceholder text of Genesis 1, verse 3: a small boat.";
        // Position 2 is verse 3; the copied text is "Genesis 1: 3", a newline, then the verse
        // text.
        press(v, 2, R.id.btnCopy);
        assertEquals(verse, v.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(shows(v.getWindow().getDecorView(), "Text copied to clipboard"));
        press(v, 2, R.id.btnShare);
        // The started intent is a chooser, so the ACTION_SEND intent is read from its
        // EXTRA_INTENT.
        Intent send = Walk.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(verse, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Also the slips: a verse bookmarked twice is kept once; the bookmark reopens its chapter, not its verse number. */
    @Test
    public void bookmarkReopensItsChapterAndDeleteAllEmptiesTheList() {
        VerseActivity v = chapter(0, 0, 2);
        press(v, 2, R.id.bookMarkNow);
        assertTrue(shows(v.getWindow().getDecorView(), "Verse bookmarked!"));
        // The same verse pressed again is expected to be refused, so the list below holds one
        // bookmark.
        press(v, 2, R.id.bookMarkNow);
        assertTrue(shows(v.getWindow().getDecorView(), "Verse already bookmarked!"));

        BookmarksActivity list = goToBookmarks(v);
        assertEquals(1, list.bookmarks.size());
        assertTrue(shows(list.bookmarksRecyclerView, "Placeholder text of Genesis 2, verse 3: a well in the valley."));
        // Opening the bookmark lands on chapter 2 as a whole, per the Javadoc.
        VerseActivity opened = row(list, R.id.bookmarksRecyclerView, 0);
        assertEquals("Genesis Chapter 2", opened.getTitle().toString());

        list.findViewById(R.id.deleteAllButton).performClick();
        Walk.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Walk.idle();
        assertEquals(0, Bookmark.readAll(new BookmarksDatabaseHelper(v)).size());
        assertEquals(BookActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
    }

    @Test
    public void markCompletedOnceAndListItInProgress() {
        VerseActivity v = chapter(0, 0, 1);
        // Scrolling to position 4 is what shows the mark-as-completed button; scrolling away and
        // back shows it again after it was hidden.
        v.verseRecyclerView.scrollToPosition(4);
        Walk.idle();
        v.markAsCompletedButton.performClick();
        Walk.idleUntil(() -> "Chapter marked as completed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, v.markAsCompletedButton.getVisibility());
        // The helper is expected to report status 1 for Genesis chapter 1 once marked.
        assertEquals(1, v.completionHelper.getCompletionStatus(1, "Genesis"));

        v.verseRecyclerView.scrollToPosition(0);
        Walk.idle();
        v.verseRecyclerView.scrollToPosition(4);
        Walk.idle();
        assertEquals(View.VISIBLE, v.markAsCompletedButton.getVisibility());
        v.markAsCompletedButton.performClick();
        // A second mark of the same chapter is expected to be refused with its own toast.
        Walk.idleUntil(() -> "Chapter already marked as completed".equals(ShadowToast.getTextOfLatestToast()));

        // The progress page lists one row for the completed chapter.
        ProgressActivity progress = Walk.click(v, R.id.completionButton);
        ListView rows = progress.findViewById(R.id.progressListView);
        assertEquals(1, rows.getCount());
        assertTrue(shows(rows, "Genesis Chapter 1"));
    }

    @Test
    public void menuOpensNotesAndTheStore() {
        VerseActivity v = chapter(0, 0, 1);
        // The menu items are checked only by what they start: the notes screen and the app's store
        // page.
        shadowOf(v).clickMenuItem(R.id.makeNote);
        assertEquals(NoteMainActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
        shadowOf(v).clickMenuItem(R.id.rateApplication);
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.missals", Walk.nextStarted().getDataString());
    }
}
