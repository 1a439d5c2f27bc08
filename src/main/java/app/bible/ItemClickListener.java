/*
 * Handles list item taps for two hosts chosen by kind. Kind 0 treats the host as the search screen
 * and opens the tapped search result in the verse screen; any other kind treats the host as the
 * game screen and opens level details only for unlocked levels. The host is cast to the matching
 * activity type, so pairing a kind with the other host throws ClassCastException.
 */
package app.bible;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.smart.missals.bible_nrsvce.RevisedSearchActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.fiftyquestions.GameActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;

public final class ItemClickListener implements AdapterView.OnItemClickListener{
    public final androidx.appcompat.app.AppCompatActivity host;
    public final int kind;

    public ItemClickListener(androidx.appcompat.app.AppCompatActivity host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,View view,int position,long id) {
        switch (kind) {
    case 0:{
                final RevisedSearchActivity searchActivity = (RevisedSearchActivity) host;
        final Verse verse = searchActivity.searchResults.get(position);
            Intent intent = new Intent(searchActivity, RevisedVerseActivity.class);

            intent.putExtra("VERSE_TEXT",verse.text);
            intent.putExtra("CHAPTER_ID", verse.chapterId);
            intent.putExtra("CHAPTER_NAME", verse.bookName);
            intent.putExtra("CHAPTER_NUMBER", verse.chapterNumber);
            // VERSE_POSITION is filled from chapterNumber, the same value sent as CHAPTER_NUMBER.
            intent.putExtra("VERSE_POSITION", verse.chapterNumber);
            intent.putExtra("POSITION", verse.position);
            searchActivity.startActivity(intent);

        break;}
    default:

    // Check if the position is valid
        final GameActivity gameActivity = (GameActivity) host;
        if (position >= 0) {
            // With 5 levels, positions 0 to 4 pass; position 5 or more gets the invalid-selection
            // toast.
            if (position >= 0 && position < gameActivity.levels.size()) {
                // Check if the level is unlocked (based on current level)
                if (position <= gameActivity.currentLevel) {
                    // Launch the GameDetailsActivity for the selected level
                    Intent intent = new Intent(gameActivity, GameDetailsActivity.class);
                    // Only levels up to currentLevel open: with currentLevel 2, position 3 gets
                    // the locked toast. Request code 1 marks this launch for the host's result
                    // handling; no level number is put in the intent.
                    gameActivity.startActivityForResult(intent, 1);
                } else {
                    Toast.makeText(gameActivity, "You need to complete previous levels first!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(gameActivity, "Invalid level selection.", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(gameActivity, "Invalid level selection.", Toast.LENGTH_SHORT).show();
        }
        break;
        }
    }
}
