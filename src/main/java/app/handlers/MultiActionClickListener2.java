package app.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.reading.ReadingListViewAdapter;
import app.tasks.ChapterLoadTask;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.LatinOrderOfMassActivity;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_njb.BookActivity;
import com.smart.missals.rosary.HolyRosaryTextMainActivity;
import com.smart.missals.rosary.RosaryCountActivity;
import com.smart.missals.rosary.RosaryMainListActivty;

/**
 * A reusable OnClickListener for various UI components that require a single click action.
 * This class consolidates multiple anonymous listener implementations.
 */
public final class MultiActionClickListener2 implements View.OnClickListener {

    /**
     * Selects the action in onClick. target must be of the class that case casts to, or the click
     * throws ClassCastException.
     */
    public final int type;
    public final Object target;

    /**
     * Constructor for the MultiActionClickListener2.
     *
     * @param type The action type.
     * @param target The context on which the action will be performed (Activity, Adapter, etc.).
     */
    public MultiActionClickListener2(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        // Any type other than 0 to 5 falls to the default and expects a
        // HolyRosaryTextMainActivity.
        switch (type) {
            case 0: // dismiss dialog
                AlertDialog dialog = (AlertDialog) target;
                dialog.dismiss();
                break;
            case 1: // rosary button (home)
                HomeScrollingActivity homeActivity = (HomeScrollingActivity) target;
                homeActivity.startActivity(new Intent(homeActivity, RosaryMainListActivty.class));
                break;
            case 2: // color button (verse activity)
                VerseActivity verseActivity = (VerseActivity) target;
                verseActivity.showColorPickerDialog();
                break;
            case 3: // book activity button
                BookActivity bookActivity = (BookActivity) target;
                bookActivity.openSearch();
                break;
            case 4: // read prev chapter (bible verse activity)
                com.smart.missals.bible_njb.VerseActivity njbVerseActivity = (com.smart.missals.bible_njb.VerseActivity) target;
                // The chapter number is recovered from the title by removing the book name and "
                // Chapter ". For example, a title ending in " Chapter 3" leaves "3". A title of
                // any other shape makes parseInt throw NumberFormatException.
                String currentTitle = njbVerseActivity.getTitle().toString().replace(njbVerseActivity.bookName + " Chapter ", "");
                // On chapter 1 the click does nothing, not even the toast below.
                if (Integer.parseInt(currentTitle) != 1) {
                    if (njbVerseActivity.chapterNumber > 0) {
                        njbVerseActivity.chapterNumber--;
                        // The index is decremented before the load task is queued, so the task
                        // sees the previous chapter's index.
                        njbVerseActivity.executor.execute(new ChapterLoadTask(2, njbVerseActivity));
                        njbVerseActivity.refreshVerses();
                    } else {
                        Toast.makeText(njbVerseActivity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 5: // Latin order of Mass
                ReadingListViewAdapter adapter = (ReadingListViewAdapter) target;
                adapter.context.startActivity(new Intent(adapter.context, LatinOrderOfMassActivity.class));
                break;
            default: // rosary count
                HolyRosaryTextMainActivity mainActivity = (HolyRosaryTextMainActivity) target;
                mainActivity.startActivity(new Intent(mainActivity, RosaryCountActivity.class));
                break;
        }
    }
}
