/*
 * Static helpers that drive the Bible screens through Robolectric the way a user would. Each one
 * clicks a view, runs pending work with Walk.idle, and then reads either the latest dialog from
 * ShadowDialog or the next started Intent, which it opens with Walk.open. The helpers chain:
 * chapter goes from Home to the picker, then the book list, the chapter grid and the verse screen,
 * while verse, press and swatch act on whatever dialog the previous tap left as the latest. Each
 * helper must run right after the click that produced its dialog or Intent, before anything else
 * shows a dialog or starts a screen.
 */
package com.smart.missals.bible;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.smart.missals.R;
import com.smart.missals.Walk;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Bible editions' walk for the tests: Home's Bible picker, list rows, verse dialogs, swatches. */
public final class BibleWalk {
    /**
     * The class holds only static helpers, so the private constructor stops it from being
     * instantiated.
     */
    private BibleWalk() {
    }

    /** Home -> bottom navigation "Bible" -> the picker row (0 Holy Bible, 1 NJB, 2 NRSV-CE, 3 stories). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T picker(int row) {
        Activity home = Walk.home();
        home.findViewById(R.id.nav_bible).performClick();
        Walk.idle();
        // The Bible navigation item opens a dialog, not an activity, so the picker rows are read
        // from the latest dialog's list.
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.dialogListView);
        // performItemClick needs the row's child view, and getChildAt counts only laid-out
        // children, so row must be a row that is currently on screen.
        rows.performItemClick(rows.getChildAt(row), row, row);
        Walk.idle();
        // The unchecked cast lets callers assign the result to the screen type they expect; a
        // wrong type fails with ClassCastException where the caller assigns it.
        return (T) Walk.open(Walk.nextStarted());
    }

    /** Taps row pos of a RecyclerView or ListView of the screen. */
    public static void tap(Activity a, int listId, int pos) {
        View list = a.findViewById(listId);
        // RecyclerView rows are looked up by adapter position through their view holder, and
        // ListView rows by child index. A RecyclerView position with no bound holder gives null
        // and then a NullPointerException.
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView.performClick();
        } else {
            ((ListView) list).performItemClick(((ListView) list).getChildAt(pos), pos, pos);
        }
        // Idling lets work posted by the click, such as starting a screen or showing a dialog, run
        // before the caller looks for it.
        Walk.idle();
    }

    /** Taps row pos and returns the screen it started. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T row(Activity a, int listId, int pos) {
        tap(a, listId, pos);
        return (T) Walk.open(Walk.nextStarted());
    }

    /** From Home: picker row, book row, chapter cell: the verse screen. */
    public static <T extends Activity> T chapter(int pickerRow, int book, int chapter) {
        Activity grid = row(picker(pickerRow), R.id.bookRecyclerView, book);
        // Chapters are counted from 1 and grid cells from 0, so chapter 3 taps cell 2.
        return row(grid, R.id.chapterRecyclerView, chapter - 1);
    }

    /** Taps a verse row and returns the dialog it opened. */
    public static Dialog verse(Activity a, int pos) {
        tap(a, R.id.verseRecyclerView, pos);
        // The result is whichever dialog was shown last, so the verse tap must be the one that
        // showed it.
        return ShadowDialog.getLatestDialog();
    }

    /** Clicks a button of the verse dialog. */
    public static void press(Activity a, int verseRow, int button) {
        // Every press taps the verse row again, so each button press happens on a freshly opened
        // dialog.
        verse(a, verseRow).findViewById(button).performClick();
        Walk.idle();
    }

    /** Taps the newest "go to bookmarks" button of a verse screen and returns the bookmarks screen. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T goToBookmarks(Activity v) {
        ViewGroup buttons = v.findViewById(R.id.buttonContainer);
        // getChildCount() - 1 picks the last child. An empty container gives index -1, for which
        // getChildAt returns null, and the click then throws.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        Walk.idle();
        return (T) Walk.open(Walk.nextStarted());
    }

    /** John 1 -> prev: nothing, not even a toast; next up to 21 -> next: the last-chapter toast; the title stays. */
    public static void firstAndLastChapterOfJohn(Activity v) {
        // The toast count is taken first so the test can show that the previous-chapter tap adds
        // no toast.
        int toasts = ShadowToast.shownToastCount();
        v.findViewById(R.id.prevChapterButton).performClick();
        Walk.idle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals("John Chapter 1", v.getTitle().toString());
        // Twenty taps go from chapter 1 to chapter 21. No idle runs between them, so each click
        // must change the title on its own.
        for (int i = 1; i < 21; i++) {
            v.findViewById(R.id.nextChapterButton).performClick();
        }
        assertEquals("John Chapter 21", v.getTitle().toString());
        // The 21st next tap goes past the last chapter; it must show the toast and leave the title
        // as it was.
        v.findViewById(R.id.nextChapterButton).performClick();
        assertEquals("You are at the last chapter of this book", ShadowToast.getTextOfLatestToast());
        assertEquals("John Chapter 21", v.getTitle().toString());
    }

    /** Taps swatch i of the colour picker that is open. */
    public static void swatch(int i) {
        ((GridLayout) ShadowDialog.getLatestDialog().findViewById(R.id.colorPickerGrid)).getChildAt(i).performClick();
        // Idling lets the chosen colour be saved and applied before the test reads it.
        Walk.idle();
    }

    /** The text of a view of the screen. */
    public static String text(Activity a, int id) {
        // The view is cast to TextView, so id must name a TextView on the screen; a missing id
        // gives a NullPointerException.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether some visible text of the screen (snackbars included) equals s. */
    public static boolean shows(View v, String s) {
        // This is a depth-first search over the view tree, and it matches the whole text exactly,
        // not a substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(s)) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }
}
