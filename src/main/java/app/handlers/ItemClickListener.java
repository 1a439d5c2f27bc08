/*
 * Turns a list-row tap into a screen launch, with the behaviour chosen by mode. Mode 0 opens the
 * reader for a prayer of the faithful, mode 1 reopens a bookmarked verse in the revised verse
 * screen, and any other mode opens a psalm's detail screen for a result. Mode 0 and the psalm
 * branch check the position against their list and report a bad one in a log entry or a toast.
 * Each branch copies fields of the chosen item into Intent extras under fixed string keys.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.PrayerFaithfulReader;
import com.smart.missals.PrayersOfTheFaithfulActivity;
import com.smart.missals.PrayersOfTheFaithfulActivity.Prayer;
import com.smart.missals.bible_nrsvce.RevisedHighligthMainActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.psalm.PsalmActivity;
import com.smart.missals.psalm.PsalmDetailActivity;
import app.bible.Verse;
import psalms.PsalmItem;

/**
 * The id and clicked view are ignored; every branch works from position alone.
 */
public final class ItemClickListener implements AdapterView.OnItemClickListener {

    /**
     * Selects the branch in onItemClick; any value other than 0 or 1 reaches the psalm branch.
     */
    public final int mode;
    public final AppCompatActivity host;

    /**
     * The arguments come host first, then mode.
     */
    public ItemClickListener(
            @NonNull AppCompatActivity host,
            int mode
    ) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void onItemClick(
            final AdapterView<?> adapterView,
            final View v,
            final int position,
            final long id
    ) {
        switch (this.mode) {
            case 0: {
                final PrayersOfTheFaithfulActivity faithfulActivity =
                        (PrayersOfTheFaithfulActivity)
                                this.host;
                String errorMessage = null;
                // Guards the lookup; an out-of-range position is only logged, with no message to
                // the user.
                if (position >= 0 && position < faithfulActivity.prayerItems.size()) {
                    final Prayer prayer = faithfulActivity.prayerItems
                            .get(position);
                    // A null list entry is logged rather than opened.
                    if (prayer == null) {
                        errorMessage = "Item at position " + position
                                + " is null.";
                    } else {
                        final Intent readerIntent = new Intent(
                                faithfulActivity,
                                PrayerFaithfulReader.class
                        );
                        readerIntent.putExtra("chapter", prayer.title);
                        readerIntent.putExtra("wholeBook", prayer.subtitle);
                        // The intent is built first, but it is started only when subtitle is
                        // non-empty; otherwise the reason is logged.
                        if (prayer.subtitle == null || prayer.subtitle.isEmpty()) {
                            errorMessage = "FileName is null or empty for item "
                                    + prayer.title;
                        } else {
                            faithfulActivity.startActivity(readerIntent);
                        }
                    }
                    // Problems in this branch go to the log only.
                    if (errorMessage != null) {
                        Log.e(
                                "PrayersOfTheFaithful",
                                errorMessage
                        );
                    }
                } else {
                    Log.e(
                            "PrayersOfTheFaithful",
                            "Invalid position clicked: " + position
                    );
                }
                break;
            }
            case 1: {
                final RevisedHighligthMainActivity highlightActivity = (RevisedHighligthMainActivity) this.host;
                // There is no range check here, so the position must be a valid index into
                // bookmarks or get throws.
                final Verse bookmark = highlightActivity.bookmarks.get(position);
                Intent verseIntent = new Intent(
                        highlightActivity,
                        RevisedVerseActivity.class
                );
                verseIntent.putExtra("VERSE_TEXTS", bookmark.text);
                verseIntent.putExtra("CHAPTER_IDS", bookmark.chapterId);
                verseIntent.putExtra("CHAPTER_NAMES", bookmark.bookName);
                verseIntent.putExtra("CHAPTER_NUMBERS", bookmark.chapterNumber);
                verseIntent.putExtra("VERSE_POSITIONS", bookmark.chapterNumber);
                verseIntent.putExtra("POSITIONS", bookmark.totalVerses);
                highlightActivity.startActivity(verseIntent);
                break;
            }
            default: {
                final PsalmActivity psalmActivity = (PsalmActivity) this.host;
                String errorMessage = null;
                // Out-of-range positions show a toast instead of starting the detail screen.
                if (position >= 0 && position < psalmActivity.psalmList.size()) {
                    final PsalmItem psalm = psalmActivity.psalmList.get(position);
                    final Intent detailIntent = new Intent(
                            psalmActivity,
                            PsalmDetailActivity.class
                    );
                    detailIntent.putExtra("title", psalm.title);
                    detailIntent.putExtra("content", psalm.content);
                    // The clicked position travels with the title and content, so the detail
                    // screen receives which row it came from.
                    detailIntent.putExtra("position", position);
                    // Started with request code 1, which the host's result handling receives with
                    // the returned data.
                    psalmActivity.startActivityForResult(
                            detailIntent,
                            1
                    );
                } else {
                    errorMessage = "Invalid selection. Please try again.";
                }
                if (errorMessage != null) {
                    Toast.makeText(
                            psalmActivity,
                            errorMessage,
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
        }
    }
}
