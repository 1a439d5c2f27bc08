/*
 * Robolectric tests for the NRSV-CE edition, reached through picker row 2. They cover the same
 * walks as the NJB tests and add stories, the highlights list, the notes and store menu items, and
 * a completion flow that ends on the progress screen. Several messages here are found by searching
 * the window's view tree with shows instead of reading ShadowToast, because they appear as
 * on-screen text. highlightOf and colourOf read a verse's stored highlight and a view's
 * ColorDrawable colour, so a test can wait for a background write and then check what was drawn.
 * Some tests submit an empty task to the screen's executor and wait on its future before checking
 * the highlights list.
 */
package com.smart.missals.bible_nrsvce;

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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.bible.BookmarkDbHelper;
import app.bible.HighlightAdapter;
import app.bible.Verse;
import app.bible.handlers.Bookmark;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.R;
import com.smart.missals.bible.BibleWalk;
import com.smart.missals.Walk;
import com.smart.missals.bible_nrsvce.completed.RevisedProgressActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.note.NoteMainActivity;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** NRSV-CE (Home's Bible picker row 2), on the shipped nrsvce.db. */
@RunWith(RobolectricTestRunner.class)
public class NrsvBibleTest {
    /**
     * The text of Genesis 1:2 in the test data, used by both the copy check and the share check.
     */
    private static final String GEN_1_2 = "Placeholder text of Genesis 1, verse 2: a stone by the road.";

    /**
     * Same lookup as the NJB helper, but through bibleDatabase. The id must exist, because
     * getString is called without checking the result of moveToFirst.
     */
    private static String highlightOf(RevisedVerseActivity v, int id) {
        try (Cursor c = v.bibleDatabase.getReadableDatabase()
                .rawQuery("SELECT highlight FROM texts WHERE _id = ?", new String[] {String.valueOf(id)})) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    /**
     * The background must be a ColorDrawable; any other drawable makes the cast throw.
     */
    private static int colourOf(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void bookListOpensTheTappedBooksChapterGrid() {
        RevisedBookActivity books = picker(2);
        RecyclerView list = books.findViewById(R.id.bookRecyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        // Book row 1 is Psalms in this data, and its row shows its chapter count.
        assertTrue(shows(list, "Psalms") && shows(list, "150 Chapters"));
        tap(books, R.id.bookRecyclerView, 1);
        Intent grid = Walk.nextStarted();
        assertEquals(RevisedChapterActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(230, grid.getIntExtra("book_id", 0));
        assertEquals("Psalms", grid.getStringExtra("book_name"));
        // Besides the id and the name, this grid Intent carries the short title and total_verse,
        // both as strings.
        assertEquals("Ps", grid.getStringExtra("short_title"));
        assertEquals("4", grid.getStringExtra("total_verse"));
        assertEquals("Book Of Psalms", Walk.open(grid).getTitle().toString());
    }

    @Test
    public void storyOpensItsChapterAtItsVerse() {
        RevisedBookActivity books = picker(2);
        StoryActivity stories = Walk.click(books, R.id.storiesButton);
        ListView list = stories.findViewById(R.id.storyListView);
        // The story list fills asynchronously, so the test waits for its three rows before reading
        // row 2.
        Walk.idleUntil(() -> list.getCount() == 3);
        assertEquals("Placeholder story: a visit at night", list.getItemAtPosition(2));
        // Story row 2 must open John 3 with its verse count shown.
        RevisedVerseActivity v = row(stories, R.id.storyListView, 2);
        assertEquals("John Chapter 3", v.getTitle().toString());
        assertEquals("3 Verses", text(v, R.id.totalVerse));
    }

    @Test
    public void chapterGridShowsTheBookSheetAndOpensTheChapter() {
        RevisedChapterActivity grid = row(picker(2), R.id.bookRecyclerView, 2);
        // Opening this grid attempts an ad load, and the test expects the grid to report the
        // failure as this toast.
        assertEquals("Ad Failed to Load: No fill.", ShadowToast.getTextOfLatestToast());
        RecyclerView cells = grid.findViewById(R.id.chapterRecyclerView);
        assertEquals(21, cells.getAdapter().getItemCount());
        // The grid lays its cells out in four columns.
        assertEquals(4, ((GridLayoutManager) cells.getLayoutManager()).getSpanCount());

        grid.findViewById(R.id.buttonBookDetails).performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals("The Book Of : John", ((TextView) sheet.findViewById(R.id.dialogTitle)).getText().toString());
        // The sheet's chapters button must mention John's 21 chapters.
        assertTrue(((TextView) sheet.findViewById(R.id.btnChapters)).getText().toString().contains("21"));
        sheet.dismiss();

        // Cell 2 is chapter 3.
        RevisedVerseActivity v = row(grid, R.id.chapterRecyclerView, 2);
        assertEquals("John Chapter 3", v.getTitle().toString());
    }

    /** Also the fresh-install colour: the "#FFFFFF" default must give dark text on white. */
    @Test
    public void verseScreenTurnsChaptersAndKeepsThePickedColour() {
        RevisedVerseActivity v = chapter(2, 0, 1);
        assertEquals("Genesis Chapter 1", v.getTitle().toString());
        assertEquals("5 Verses", text(v, R.id.totalVerse));
        // With no saved colour, the #FFFFFF default must give a white layout and text colour
        // 0xFF333333 on the first verse.
        TextView first = v.versesRecyclerView.getChildAt(0).findViewById(R.id.verseText);
        assertEquals(0xFF333333, first.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, colourOf(v.verseParentLayout));

        v.nextChapterButton.performClick();
        Walk.idle();
        assertEquals("Genesis Chapter 2", v.getTitle().toString());
        assertEquals("3 Verses", text(v, R.id.totalVerse));
        // No idle follows this tap, so the title must change during the click itself.
        v.previousChapterButton.performClick();
        assertEquals("Genesis Chapter 1", v.getTitle().toString());

        v.colorPickerButton.performClick();
        // Swatch 0 is saved as #242424 and painted with full alpha, giving 0xFF242424.
        swatch(0);
        assertEquals("#242424", v.getSharedPreferences("Setting", 0).getString("backgroundColor", null));
        assertEquals(0xFF242424, colourOf(v.verseParentLayout));
    }

    @Test
    public void prevOnFirstChapterDoesNothingNextOnLastToasts() {
        BibleWalk.firstAndLastChapterOfJohn(chapter(2, 2, 1));
    }

    @Test
    public void verseDialogCopiesSharesAndHighlights() {
        RevisedVerseActivity v = chapter(2, 0, 1);
        press(v, 1, R.id.btnCopy);
        ClipboardManager clip = v.getSystemService(ClipboardManager.class);
        assertEquals("Genesis 1: 2\n" + GEN_1_2, clip.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy confirmation is found as text in the window's view tree, not through
        // ShadowToast.
        assertTrue(shows(v.getWindow().getDecorView(), "Text copied to clipboard"));

        press(v, 1, R.id.btnShare);
        Intent chooser = Walk.nextStarted();
        // Share goes through ACTION_CHOOSER, and the wrapped send Intent carries the same heading
        // and text as the clipboard.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Genesis 1: 2\n" + GEN_1_2, send.getStringExtra(Intent.EXTRA_TEXT));

        press(v, 1, R.id.btnHighlight);
        swatch(2);
        // Row _id 2 holds Genesis 1:2 here. Swatch 2 stores #FFD700 there in the background, and
        // the idle that follows lets the row repaint.
        Walk.idleUntil(() -> "#FFD700".equals(highlightOf(v, 2)));
        Walk.idle();
        assertEquals(0xFFFFD700, colourOf(v.versesRecyclerView.getChildAt(1)));
        // A second highlight press clears the stored colour, and the in-memory verse follows.
        press(v, 1, R.id.btnHighlight);
        Walk.idleUntil(() -> highlightOf(v, 2) == null);
        assertNull(v.verses.get(1).highlight);
    }

    @Test
    public void highlightsListOpensItsVerseAndClears() {
        RevisedVerseActivity v = chapter(2, 2, 3);
        // With nothing highlighted yet, the highlights screen opens and then finishes at once,
        // showing the history string as its heading.
        shadowOf(v).clickMenuItem(R.id.highlighted);
        Activity empty = Walk.open(Walk.nextStarted());
        assertTrue(empty.isFinishing());
        assertEquals(v.getString(R.string.history), text(empty, R.id.favorite));

        press(v, 1, R.id.btnHighlight);
        swatch(0);
        // John 3, verse row 1 is _id 18. The test only waits until some colour is stored there.
        Walk.idleUntil(() -> highlightOf(v, 18) != null);
        shadowOf(v).clickMenuItem(R.id.highlighted);
        RevisedHighligthMainActivity list = (RevisedHighligthMainActivity) Walk.open(Walk.nextStarted());
        ListView rows = list.findViewById(R.id.historyRecycle);
        assertEquals(1, rows.getCount());
        assertTrue(shows(rows, "Placeholder text of John 3, verse 2: a field of grain."));
        // Tapping the only entry reopens John 3.
        RevisedVerseActivity opened = row(list, R.id.historyRecycle, 0);
        assertEquals("John Chapter 3", opened.getTitle().toString());

        shadowOf(list).clickMenuItem(R.id.clear);
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Clearing is confirmed through an AndroidX AlertDialog, unlike the framework dialog used
        // for bookmarks. After confirming, a toast reports the clear and the book list is started.
        Walk.idle();
        assertEquals("You Have Successfully Cleared History", ShadowToast.getTextOfLatestToast());
        assertEquals(RevisedBookActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
        // With the list now empty, a freshly opened highlights screen finishes at once.
        assertTrue(Walk.open(new Intent(v, RevisedHighligthMainActivity.class)).isFinishing());
    }

    /**
     * Removing a highlight, or closing the picker without a colour, leaves no entry in the
     * highlights list; a list row recycled from an unhighlighted verse shows its card again.
     */
    @Test
    public void highlightsListHoldsOnlyHighlightedVerses() throws Exception {
        RevisedVerseActivity v = chapter(2, 2, 3);
        press(v, 1, R.id.btnHighlight);
        swatch(0);
        // The highlight is first stored in memory; the second press then removes it.
        Walk.idleUntil(() -> v.verses.get(1).highlight != null);
        press(v, 1, R.id.btnHighlight);
        // The test waits for an empty task on the screen's executor before it opens the list,
        // which must then be empty and finish at once.
        v.executor.submit(() -> { }).get();
        shadowOf(v).clickMenuItem(R.id.highlighted);
        assertTrue(Walk.open(Walk.nextStarted()).isFinishing());

        press(v, 2, R.id.btnHighlight);
        // Cancelling the colour picker without a swatch must store nothing, so the list still
        // finishes at once.
        ShadowDialog.getLatestDialog().cancel();
        Walk.idle();
        v.executor.submit(() -> { }).get();
        shadowOf(v).clickMenuItem(R.id.highlighted);
        assertTrue(Walk.open(Walk.nextStarted()).isFinishing());

        Verse plain = new Verse();
        Verse marked = new Verse();
        plain.notes = marked.notes = "a verse";
        marked.highlight = "#FFD700";
        HighlightAdapter rows = new HighlightAdapter(v, new ArrayList<>(Arrays.asList(plain, marked)));
        // Row 0 is built for the plain verse, and its view is then reused for the highlighted
        // verse. The reused row's card must be visible again with its single child, so nothing
        // hidden for the plain verse carries over.
        View row = rows.getView(0, null, new FrameLayout(v));
        ViewGroup card = rows.getView(1, row, new FrameLayout(v)).findViewById(R.id.parent);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(1, card.getChildCount());
    }

    @Test
    public void searchCountsMatchesAndOpensTheVerse() {
        RevisedSearchActivity s = Walk.click(picker(2), R.id.searchButton);
        s.searchEditText.setText("grain");
        // Results arrive asynchronously, so the test waits for the total label. Row 2 then opens
        // Psalms 23.
        Walk.idleUntil(() -> text(s, R.id.titleTotal).equals("Total Results: 5"));
        assertEquals(5, s.resultsListView.getCount());
        RevisedVerseActivity v = row(s, R.id.searchResultsListView, 2);
        assertEquals("Psalms Chapter 23", v.getTitle().toString());

        // Input made only of spaces must empty the results with no wait: the total reads 0 and the
        // list has no rows.
        s.searchEditText.setText("  ");
        assertEquals("Total Results: 0", text(s, R.id.titleTotal));
        assertEquals(0, s.resultsListView.getCount());
    }

    /** Also the slips: a verse bookmarked twice is kept once; the bookmark reopens its chapter, not its verse number. */
    @Test
    public void bookmarkReopensItsChapterAndDeleteAllEmptiesTheList() {
        RevisedVerseActivity v = chapter(2, 0, 2);
        press(v, 2, R.id.bookMarkNow);
        // The bookmark messages appear as text in the window, so shows searches the decor view.
        assertTrue(shows(v.getWindow().getDecorView(), "Verse bookmarked!"));
        press(v, 2, R.id.bookMarkNow);
        assertTrue(shows(v.getWindow().getDecorView(), "Verse already bookmarked!"));

        RevisedBookmarksActivity list = goToBookmarks(v);
        assertEquals(1, list.bookmarks.size());
        // The single bookmark row shows the text of Genesis 2, verse 3, which is verse row 2.
        assertTrue(shows(list.bookmarksRecyclerView, "Placeholder text of Genesis 2, verse 3: a field of grain."));
        RevisedVerseActivity opened = row(list, R.id.bookmarksRecyclerView, 0);
        assertEquals("Genesis Chapter 2", opened.getTitle().toString());

        list.findViewById(R.id.deleteAllButton).performClick();
        Walk.idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Walk.idle();
        // This edition keeps its bookmarks through BookmarkDbHelper. A fresh helper reads the
        // stored table to confirm that it is empty.
        assertEquals(0, Bookmark.readAll(new BookmarkDbHelper(v)).size());
        assertEquals(RevisedBookActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
    }

    @Test
    public void markCompletedListsTheChapterInProgress() {
        RevisedVerseActivity v = chapter(2, 0, 1);
        v.versesRecyclerView.scrollToPosition(4);
        Walk.idle();
        // The mark-completed button must be visible once the last of Genesis 1's five verses is
        // scrolled into view.
        assertEquals(View.VISIBLE, v.markCompletedButton.getVisibility());
        v.markCompletedButton.performClick();
        // Marking runs in the background and then starts the progress screen, so the test waits
        // until an activity start is queued.
        Walk.idleUntil(() -> shadowOf(v.getApplication()).peekNextStartedActivity() != null);
        RevisedProgressActivity progress = (RevisedProgressActivity) Walk.open(Walk.nextStarted());
        // The stored status for Genesis chapter 1 must be 1 after the mark.
        assertEquals(1, v.verseHelper.getCompletionStatus(1, "Genesis"));
        ListView rows = progress.findViewById(R.id.progressListView);
        assertEquals(1, rows.getCount());
        assertTrue(shows(rows, "Genesis Chapter 1"));
        // The verse screen's completion button must also lead to the progress screen.
        assertTrue(Walk.click(v, R.id.completionButton) instanceof RevisedProgressActivity);
    }

    @Test
    public void menuOpensNotesAndTheStore() {
        RevisedVerseActivity v = chapter(2, 0, 1);
        shadowOf(v).clickMenuItem(R.id.makeNote);
        // The notes menu item starts the notes screen, and the rate item starts an ACTION_VIEW
        // Intent for this app's Play Store page.
        assertEquals(NoteMainActivity.class.getName(), Walk.nextStarted().getComponent().getClassName());
        shadowOf(v).clickMenuItem(R.id.rateApplication);
        Intent store = Walk.nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.smart.missals", store.getDataString());
    }
}
