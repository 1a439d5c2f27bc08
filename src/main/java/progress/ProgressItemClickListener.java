/*
 * Turns a tap on a completed-chapter row into an Intent for VerseActivity and starts it from the
 * owning activity. The extras carry the chapter id, the book name, a chapter total from
 * VerseResult, and the chapter number under the key position.
 */
package progress;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.missals.bible_njb.VerseActivity;
import com.smart.missals.bible_njb.completed.ProgressActivity;

import java.util.ArrayList;

import app.bible.Verse;
import app.bible.handlers.VerseResult;

/**
 * Opens the tapped completed chapter in the NJB verse screen.
 */
public final class ProgressItemClickListener implements AdapterView.OnItemClickListener {
    public final ProgressActivity activity;
    public final ArrayList<Verse> items;

    public ProgressItemClickListener(ProgressActivity activity, ArrayList<Verse> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes items directly, so this must be the same list the row adapter draws
        // from or a tap opens the wrong chapter.
        Verse chapter = items.get(position);
        Intent intent = new Intent(activity, VerseActivity.class);
        intent.putExtra("chapter_id", chapter.chapterId);
        intent.putExtra("book_name", chapter.bookName);
        // The total is looked up by chapterId and unboxed with intValue, so it goes into the
        // Intent as an int.
        intent.putExtra("total_chapters", VerseResult.chapterCountForBook(chapter.chapterId).intValue());
        intent.putExtra("position", chapter.chapterNumber);
        activity.startActivity(intent);
    }
}
