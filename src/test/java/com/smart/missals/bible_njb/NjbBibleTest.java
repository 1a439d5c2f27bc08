/*
 * Robolectric tests for the NJB edition, reached through picker row 1. Each test walks from Home
 * with BibleWalk and checks titles, list contents, started Intents, toasts, the clipboard and
 * stored rows against the bundled database. Highlights and completion marks are written off the
 * main thread, so the tests poll with Walk.idleUntil instead of a single idle. highlightOf reads a
 * verse's highlight straight from the verse screen's own database helper, which lets the tests
 * wait for the stored value and then check the redrawn row.
 */
package com.smart.missals.bible_njb;

import static com.smart.missals.bible.BibleWalk.chapter;
import static com.smart.missals.bible.BibleWalk.goToBookmarks;
import static com.smart.missals.bible.BibleWalk.picker;
import static com.smart.missals.bible.BibleWalk.press;
import static com.smart.missals.bible.BibleWalk.row;
import static com.smart.missals.bible.BibleWalk.shows;
import static com.smart.missals.bible.BibleWalk.swatch;
import static com.smart.missals.bible.BibleWalk.tap;
import static com.smart.missals.bible.BibleWalk.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.bible.handlers.Bookmark;
import app.bible.handlers.BookmarksDatabaseHelper;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.R;
import com.smart.missals.bible.BibleWalk;
import com.smart.missals.Walk;
import com.smart.missals.bible_njb.completed.ProgressActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The NJB edition (Home's Bible picker row 1), on the shipped bible.db. */
@RunWith(RobolectricTestRunner.class)
public class NjbBibleTest {
    /**
     * Reads the highlight column of the texts row with the given _id, returning null when the
     * verse has no highlight. The id must exist, because getString is called without checking the
     * result of moveToFirst.
     */
    private static String highlightOf(VerseActivity v, int id) {
        try (Cursor c = v.dbHelper.getReadableDatabase()
                .rawQuery("SELECT highlight FROM texts WHERE _id = ?", new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void bookListOpensTheTappedBooksChapterGrid() {
        // Picker row 1 opens this edition's book list, which holds three books in the test data.
        BookActivity books = picker(1);
        assertEquals("The Bible (NJB)", books.getTitle().toString());
        RecyclerView list = books.findViewById(R.id.bookRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(shows(list, "Genesis") && shows(list, "50 Chapters"));
        tap(books, R.id.bookRecyclerView, 0);
        // The Intent is taken before it is opened, so its extras can be checked first. Opening it
        // afterwards confirms that the grid builds its title from the book name.
        Intent grid = Walk.nextStarted();
        assertEquals(ChapterActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(6630, grid.getIntExtra("book_id", 0));
        assertEquals("Genesis", grid.getStringExtra("book_name"));
        assertEquals("Book Of Genesis", Walk.open(grid).getTitle().toString());
    }

    @Test
    public void chapterGridShowsTheBookSheetAndOpensTheChapter() {
        // Book row 2 is John in this data, as the sheet title below confirms.
        ChapterActivity grid = row(picker(1), R.id.bookRecyclerView, 2);
        assertEquals(21, ((RecyclerView) grid.findViewById(R.id.chapterRecyclerView)).getAdapter().getItemCount());
        grid.findViewById(R.id.buttonBookDetails).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("The Book Of : John", ((TextView) sheet.findViewById(R.id.dialogTitle)).getText().toString());
        sheet.findViewById(R.id.bookMarkNow).performClick();
        // Tapping bookMarkNow on the sheet must also close the sheet.
        assertTrue(!sheet.isShowing());

        // Cell 0 is chapter 1, and John 1 holds four verses here.
        VerseActivity v = row(grid, R.id.chapterRecyclerView, 0);
        assertEquals("John Chapter 1", v.getTitle().toString());
        assertEquals(4, v.verses.size());
    }

    @Test
    public void verseScreenTurnsChaptersAndKeepsThePickedColour() {
        // chapter(1, 0, 1) is Genesis 1: picker row 1, book row 0, and chapter 1, which is grid
        // cell 0.
        VerseActivity v = chapter(1, 0, 1);
        assertEquals("Genesis 1", text(v, R.id.chapterNameAndVerse));
        v.nextChapterButton.performClick();
        Walk.idle();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        // The chapter change reloads the same screen's verse list, so Genesis 2's text appears in
        // this activity rather than in a new one.
        assertTrue(shows(v.verseRecyclerView, "Placeholder text of Genesis 2, verse 1: a window open to the east."));
        v.prevChapterButton.performClick();
        Walk.idle();
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        // Going back reloads Genesis 1 with its five verses.
        assertEquals(5, v.verses.size());

        v.colorPickerButton.performClick();
        // Swatch 2 gives #1c1c1c. The value is saved in the Setting preferences and painted on the
        // verse layout with full alpha, so it reads as 0xFF1C1C1C.
        swatch(2);
        assertEquals("#1c1c1c", v.getSharedPreferences("Setting", 0).getString("backgroundColor", null));
        assertEquals(0xFF1C1C1C, ((ColorDrawable) v.verseParentLayout.getBackground()).getColor());
    }

    @Test
    public void prevOnFirstChapterDoesNothingNextOnLastToasts() {
        BibleWalk.firstAndLastChapterOfJohn(chapter(1, 2, 1));
    }

    @Test
    public void verseDialogCopiesSharesAndHighlights() {
        VerseActivity v = chapter(1, 2, 1);
        // Copy and share both use the heading "book chapter: verse", a newline and then the text.
        // Verse row 1 is verse 2.
        String verse = "John 1: 2\nPlaceholder text of John 1, verse 2: a window open to the east.";
        press(v, 1, R.id.btnCopy);
        assertEquals(verse, v.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text copied to clipboard", ShadowToast.getTextOfLatestToast());
        press(v, 1, R.id.btnShare);
        // Share starts a chooser whose EXTRA_INTENT wraps the send Intent that carries the text.
        assertEquals(verse, ((Intent) Walk.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        press(v, 1, R.id.btnHighlight);
        swatch(5);
        // The highlight is written in the background, so the test polls row _id 14, which holds
        // John 1:2 in this data, until #20B2AA is stored. The idle that follows lets the row
        // repaint.
        Walk.idleUntil(() -> "#20B2AA".equals(highlightOf(v, 14)));
        Walk.idle();
        assertEquals(0xFF20B2AA, ((ColorDrawable) v.verseRecyclerView.getChildAt(1).getBackground()).getColor());
        // A second highlight press on a verse that is already highlighted clears it without
        // opening the picker. The stored column and the in-memory verse both become null.
        press(v, 1, R.id.btnHighlight);
        Walk.idleUntil(() -> highlightOf(v, 14) == null);
        assertNull(v.verses.get(1).highlight);
    }

    @Test
    public void searchCountsMatchesAndOpensTheVerse() {
        SearchActivity s = Walk.click(picker(1), R.id.searchButton);
        s.searchEditText.setText("boat");
        // Results arrive asynchronously, so the test waits for the total label before it counts
        // the list rows.
        Walk.idleUntil(() -> text(s, R.id.titleTotal).equals("Total Results: 5"));
        assertEquals(5, ((ListView) s.findViewById(R.id.searchResultsListView)).getCount());
        // Result row 3 lies in John 1. The verse screen opened from search still knows that John
        // has 21 chapters.
        VerseActivity v = row(s, R.id.searchResultsListView, 3);
        assertEquals("John Chapter 1", v.getTitle().toString());
        assertEquals(21, v.totalChapters);
    }

    /** Also the slips: a verse bookmarked twice is kept once; the bookmark reopens its chapter, not its verse number. */
    @Test
    public void bookmarkReopensItsChapterAndDeleteAllEmptiesTheList() {
        // Genesis 2 is book row 0, chapter 2. Verse row 2 is bookmarked twice so the duplicate
        // message can be checked.
        VerseActivity v = chapter(1, 0, 2);
        press(v, 2, R.id.bookMarkNow);
        assertEquals("Verse bookmarked!", ShadowToast.getTextOfLatestToast());
        press(v, 2, R.id.bookMarkNow);
        assertEquals("Verse already bookmarked!", ShadowToast.getTextOfLatestToast());

        BookmarksActivity list = goToBookmarks(v);
        // Only one bookmark is stored despite the two presses.
        assertEquals(1, list.bookmarks.size());
        VerseActivity opened = row(list, R.id.bookmarksRecyclerView, 0);
        // The bookmark reopens Genesis 2 as a chapter, not at the bookmarked verse.
        assertEquals("Genesis Chapter 2", opened.getTitle().toString());

        list.findViewById(R.id.deleteAllButton).performClick();
        Walk.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After the confirm dialog's positive button, the bookmarks table must be empty and the
        // screen must return to the book list.
        Walk.idle();
        // A fresh helper reads the stored table, so the check does not rely on the screen's
        // in-memory list.
        assertEquals(0, Bookmark.readAll(new BookmarksDatabaseHelper(v)).size());
        assertEquals(BookActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
    }

    @Test
    public void markCompletedOnceAndProgressReopensTheChapter() {
        VerseActivity v = chapter(1, 0, 1);
        // Position 4 is the last of Genesis 1's five verses, so the chapter is scrolled to its end
        // before it is marked.
        v.verseRecyclerView.scrollToPosition(4);
        Walk.idle();
        v.markAsCompletedButton.performClick();
        // The first tap must report the mark and the second must report that it already exists, so
        // the chapter is stored only once.
        Walk.idleUntil(() -> "Chapter marked as completed".equals(ShadowToast.getTextOfLatestToast()));
        v.markAsCompletedButton.performClick();
        Walk.idleUntil(() -> "Chapter already marked as completed".equals(ShadowToast.getTextOfLatestToast()));

        ProgressActivity progress = Walk.click(v, R.id.completionButton);
        ListView rows = progress.findViewById(R.id.progressListView);
        // The progress list holds exactly one row after the two marks, and tapping that row
        // reopens Genesis 1.
        assertEquals(1, rows.getCount());
        assertTrue(shows(rows, "Genesis Chapter 1"));
        VerseActivity opened = row(progress, R.id.progressListView, 0);
        assertEquals("Genesis Chapter 1", opened.getTitle().toString());
    }
}
