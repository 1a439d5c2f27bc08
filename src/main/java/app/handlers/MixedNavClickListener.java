/*
 * Mode-switched click listener for five unrelated screens: a donation link, chapter navigation in
 * two Bible readers, skipping a quiz question, and toggling the dark theme for a rosary video
 * screen. The reader cases derive the current chapter by stripping "<bookName> Chapter " from the
 * activity title, so they rely on titles in exactly that form.
 */
package app.handlers;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.tasks.ActionRunnable;
import app.bible.handlers.ChapterLoadRunnable;
import com.smart.missals.DonateActivity;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;
import com.smart.missals.rosary.GloriousActivityInVideo;

public final class MixedNavClickListener implements View.OnClickListener {

    public final androidx.appcompat.app.AppCompatActivity activity;
    public final int mode;

    public MixedNavClickListener(final androidx.appcompat.app.AppCompatActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DonateActivity donateActivity = (DonateActivity) this.activity;
                donateActivity.openDonationLink(
                        "https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_3");
                return;
            }
            case 1: {
                VerseActivity verseActivity = (VerseActivity) this.activity;
                String title = verseActivity.getTitle().toString();
                // With bookName "Genesis" and title "Genesis Chapter 3" this leaves "3"; the parse
                // below is only a check, its value is discarded, and a non-numeric remainder stops
                // the click with a toast.
                String chapter = (title.replace(verseActivity.bookName + " Chapter ", "")).trim();
                try {
                    Integer.parseInt(chapter);
                }
                catch(NumberFormatException e) {
                    Log.e("OldTestamentDisplay", "Failed to parse last number: " + chapter, e);
                    Toast.makeText(verseActivity, "Invalid chapter number.", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Hands the work to the activity's executor as ActionRunnable mode 2.
                verseActivity.executor.execute(new ActionRunnable(verseActivity, 2));
                return;
            }
            case 2: {
                RevisedVerseActivity revisedVerseActivity = (RevisedVerseActivity) this.activity;
                int chapter = Integer.parseInt(revisedVerseActivity.getTitle().toString()
                        .replace(revisedVerseActivity.bookName + " Chapter ", ""));
                // On chapter 1 the click does nothing; otherwise a chapterNumber of 4, for
                // example, becomes 3 and the chapter is reloaded.
                if(chapter != 1) {
                    int chapterNumber = revisedVerseActivity.chapterNumber;
                    if(chapterNumber > 0) {
                        // chapterNumber is decremented before the loader is queued and
                        // refreshVerses runs; a value of 0 is never reduced and shows the
                        // first-chapter toast instead.
                        revisedVerseActivity.chapterNumber = chapterNumber - 1;
                        revisedVerseActivity.executor.execute(new ChapterLoadRunnable(revisedVerseActivity, 1));
                        revisedVerseActivity.refreshVerses();
                        return;
                    }
                    Toast.makeText(revisedVerseActivity, "You are at the first chapter of this book", Toast.LENGTH_SHORT).show();
                    return;
                }
                return;
            }
            case 3: {
                GameDetailsActivity gameDetailsActivity = (GameDetailsActivity) this.activity;
                // Skips without checking any answer or bounds; showQuestion receives whatever
                // index results.
                ++gameDetailsActivity.questionIndex;
                gameDetailsActivity.showQuestion();
                return;
            }
            default: {
                GloriousActivityInVideo gloriousActivityInVideo = (GloriousActivityInVideo) this.activity;
                // Same toggle as the other theme handlers but reading mysteryPrefs: default true,
                // so the first click stores and applies false.
                boolean darkTheme = gloriousActivityInVideo.mysteryPrefs.getBoolean("useDarkTheme", true);
                SharedPreferences.Editor editor = gloriousActivityInVideo.mysteryPrefs.edit();
                editor.putBoolean("useDarkTheme", !darkTheme);
                editor.apply();
                gloriousActivityInVideo.applyTheme(!darkTheme);
            }
        }
    }
}
