/*
 * Dispatches a click to one of eight behaviours chosen by the mode given at construction. Each
 * mode casts the untyped host to the one activity or dialog type it expects, so a mode paired with
 * the wrong host fails with a ClassCastException on the first click. Modes 2 and 3 step a chapter
 * counter on the host, queue a task on the host's executor, then ask the host to refresh its
 * verses. Modes 4 to 6 report problems through short toasts. Any mode outside 0 to 6 takes the
 * rosary branch, which records today's completion in preferences and closes the screen.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.fiftyquestions.GameDetailsActivity;
import com.smart.missals.litany.LitanyMainActivity;
import com.smart.missals.prayers.PrayerActivity;
import com.smart.missals.readings.DailyReadingsMainActivity;
import com.smart.missals.rosary.GloriousActivityInVideo;
import app.bible.handlers.ChapterLoadRunnable;
import app.quiz.HintItem;

import java.util.Calendar;

/**
 * Every branch reads only the host and ignores the clicked view, so one instance can serve any
 * view whose click needs that behaviour.
 */
public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; fixed for the listener's lifetime.
     */
    public final int mode;
    /**
     * Held as Object because its type depends on mode: an activity for most modes, an AlertDialog
     * for mode 1.
     */
    public final Object host;

    public ActionClickListener(
            int mode,
            @NonNull Object host
    ) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onClick(final View v) {
        switch (this.mode) {
            case 0: {
                // The cast to HomeScrollingActivity checks the host type even though only Context
                // methods are used.
                final Context homeActivity = (HomeScrollingActivity) this.host;
                final Intent litanyIntent = new Intent(homeActivity, LitanyMainActivity.class);
                homeActivity.startActivity(litanyIntent);
                break;
            }
            case 1: {
                final Dialog dialog = (AlertDialog) this.host;
                dialog.dismiss();
                break;
            }
            case 2: {
                final VerseActivity verseActivity = (VerseActivity) this.host;
                // Removes "<bookName> Chapter " from the activity title to recover the shown
                // chapter; e.g. title "Genesis Chapter 3" with bookName "Genesis" leaves "3". A
                // title of any other shape makes parseInt throw NumberFormatException.
                String chapterText = verseActivity
                        .getTitle()
                        .toString()
                        .replace(verseActivity.bookName + " Chapter ", ""
                        );
                int chapter = Integer.parseInt(chapterText);
                // When the title shows chapter 1 the click does nothing, not even the toast below.
                if (chapter != 1) {
                    int currentChapter = verseActivity.chapterNumber;
                    // The toast is reached only when the title shows a chapter other than 1 while
                    // chapterNumber is 0 or below.
                    if (currentChapter > 0) {
                        // The counter is lowered before the task is queued and before
                        // refreshVerses runs, so both start after the host already holds the new
                        // number.
                        verseActivity.chapterNumber = verseActivity.chapterNumber - 1;
                        verseActivity.executor.execute(new CompletionAndPageTask(
                                        4,
                                        verseActivity
                                )
                        );
                        // execute only queues the task, so refreshVerses runs at once without
                        // waiting for it.
                        verseActivity.refreshVerses();
                    } else {
                        Toast.makeText(
                                verseActivity,
                                "You are at the first chapter of this book",
                                Toast.LENGTH_SHORT
                        ).show();
                    }
                }
                break;
            }
            case 3: {
                final RevisedVerseActivity revisedActivity = (RevisedVerseActivity) this.host;
                // Steps forward only while below totalChapters; e.g. chapter 49 of 50 goes to 50,
                // and a click at 50 shows the toast instead.
                if (revisedActivity.chapterNumber < revisedActivity.totalChapters) {
                    revisedActivity.chapterNumber = revisedActivity.chapterNumber + 1;
                    revisedActivity.executor.execute(new ChapterLoadRunnable(revisedActivity, 1)
                    );
                    revisedActivity.refreshVerses();
                } else {
                    Toast.makeText(
                            revisedActivity,
                            "You are at the last chapter of this book",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 4: {
                final GameDetailsActivity gameActivity = (GameDetailsActivity) this.host;
                String message;
                // An index at or past the end of questions gives the "no more hints" toast rather
                // than a lookup.
                if (gameActivity.questionIndex < gameActivity.questions.size()) {
                    final HintItem hint = gameActivity.questions.get(gameActivity.questionIndex);
                    if (hint != null) {
                        gameActivity.hintTextView.setText("Hint: " + hint.hintText);
                        // A null message marks success and suppresses the toast.
                        message = null;
                    } else {
                        message = "No hint available for this question.";
                    }
                } else {
                    message = "No more hints available. Please finish the questions.";
                }
                if (message != null) {
                    Toast.makeText(
                            gameActivity,
                            message,
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 5: {
                final PrayerActivity prayerActivity = (PrayerActivity) this.host;
                TextView prayerTextView = prayerActivity.findViewById(R.id.apps);
                String prayerText = prayerTextView.getText().toString();
                String message = null;
                // Text read from the TextView; an empty string gives "Nothing to share".
                if (prayerText != null && !prayerText.isEmpty()) {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, prayerText);
                    // Preset before the attempt so the empty SecurityException handler falls
                    // through with this text; the other handlers overwrite it.
                    message = "Security exception occurred while trying to share!";
                    try {
                        prayerActivity.startActivity(Intent.createChooser(shareIntent, "Share via")
                        );
                        // Returning here skips the toast after the chooser launches.
                        return;
                    } catch (ActivityNotFoundException e) {
                        message = "There are no apps installed to share text.";
                    } catch (SecurityException e) {
                    } catch (Exception e) {
                        // Any other failure is printed and reported with a generic text.
                        e.printStackTrace();
                        message = "An unexpected error occurred.";
                    }
                } else {
                    message = "Nothing to share";
                }
                if (message != null) {
                    Toast.makeText(
                            prayerActivity,
                            message,
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 6: {
                final Context readingsActivity = (DailyReadingsMainActivity) this.host;
                // Only SecurityException is caught here; any other exception from startActivity
                // leaves onClick.
                try {
                    Uri storeUri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.companionapp"
                    );
                    Intent storeIntent = new Intent(Intent.ACTION_VIEW, storeUri);
                    readingsActivity.startActivity(storeIntent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    // The toast carries the exception's own message after a fixed prefix.
                    String errorMessage = "Failed to open link: " + e.getMessage();
                    Toast.makeText(
                            readingsActivity,
                            errorMessage,
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            default: {
                final GloriousActivityInVideo gloriousActivity = (GloriousActivityInVideo) this.host;
                final Calendar calendar = Calendar.getInstance();
                // Day index counted from Sunday = 0
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1;
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so dayOfWeek is already 0
                // to 6 and the modulo leaves it unchanged; e.g. Wednesday gives 4 - 1 = 3 and the
                // key "completed_day_3".
                int dayIndex = (dayOfWeek % 7);
                // This marks today's stored flag as completed, and a second run on the same day
                // leaves it true.
                gloriousActivity.mysteryPrefs.edit().putBoolean("completed_day_" + dayIndex, true).apply();
                // apply writes in the background, so finish does not wait for the preference to
                // reach storage.
                gloriousActivity.finish();
                break;
            }
        }
    }
}
