/*
 * Item click listener for the search results list. It takes the Verse at the clicked position from
 * the activity's results list and opens VerseActivity, passing that verse's text, chapter id, book
 * name, chapter number and position as intent extras.
 */
package app.bible.handlers;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.smart.missals.bible_njb.SearchActivity;
import com.smart.missals.bible_njb.VerseActivity;

import app.bible.Verse;

public final class SearchResultClickListener implements AdapterView.OnItemClickListener {
    public final SearchActivity activity;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // position indexes activity.results directly, so that list must stay in step with what the
        // adapter shows.
        Verse result = activity.results.get(position);
        Intent intent = new Intent(activity, VerseActivity.class);

        intent.putExtra("VERSE_TEXT", result.text);
        intent.putExtra("CHAPTER_ID", result.chapterId);
        intent.putExtra("CHAPTER_NAME", result.bookName);
        intent.putExtra("CHAPTER_NUMBER", result.chapterNumber);
        intent.putExtra("VERSE_POSITION", result.chapterNumber);
        intent.putExtra("POSITION", result.position);

        activity.startActivity(intent);
    }

    public SearchResultClickListener(SearchActivity activity) {
        this.activity = activity;
    }
}
