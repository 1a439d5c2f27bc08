/*
 * Handles button clicks in one of six behaviours picked by the constructor's mode, casting the
 * untyped host to the type that mode expects. The behaviours are: dismissing a dialog, advancing a
 * chapter in the verse screen, building a book-details bottom sheet, opening the prayers or
 * sorrowful-mysteries screen, and, for any other mode, leaving the vigil screen. The chapter step
 * changes the host's counter first, then queues a loading task on the host's executor and
 * refreshes the verse list. The bottom sheet hands itself to the listeners it wires onto its own
 * buttons.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.CatholicPrayersActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.R;
import com.smart.missals.bible_njb.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedChapterActivity;
import com.smart.missals.rosary.HolyRosaryTextMainActivity;
import com.smart.missals.rosary.SorrowfulActivityText;
import com.smart.missals.vigil.VigilMainActivity;
import app.tasks.ChapterLoadTask;
import app.bible.ui.BottomSheetCancelableClickListener;
import app.bible.ui.BottomSheetDismissAllClickListener;
import app.bible.ui.BottomSheetDismissClickListener;
import app.reading.ReadingListViewAdapter;
import app.vigil.VigilCallback;

/**
 * Mode 0 is used by MenuClickListener to give its dialog's cancel button a way to dismiss the
 * dialog.
 */
public final class ButtonClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value above 4 reaches the vigil branch.
     */
    public final int mode;
    /**
     * An AlertDialog for mode 0, an adapter for mode 3 and an activity for the others.
     */
    public final Object host;

    public ButtonClickListener(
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
                // The cast requires an AlertDialog even though only Dialog.dismiss is called.
                final Dialog dialog = (AlertDialog) this.host;
                dialog.dismiss();
                break;
            }
            case 1: {
                final VerseActivity verseActivity = (VerseActivity) this.host;
                // Advances only while below totalChapters; e.g. at 12 of 12 the toast shows and
                // nothing is queued.
                if (verseActivity.chapterNumber < verseActivity.totalChapters) {
                    // Incremented before the task is queued so the task and refreshVerses start
                    // with the new chapter already set.
                    verseActivity.chapterNumber = verseActivity.chapterNumber + 1;
                    verseActivity.executor.execute(new ChapterLoadTask(
                                    2,
                                    verseActivity
                            )
                    );
                    verseActivity.refreshVerses();
                } else {
                    Toast.makeText(
                            verseActivity,
                            "You are at the last chapter of this book",
                            Toast.LENGTH_SHORT
                    ).show();
                }
                break;
            }
            case 2: {
                final RevisedChapterActivity chapterActivity = (RevisedChapterActivity) this.host;
                // Each click builds a new sheet and inflates a new view, so nothing carries over
                // from an earlier opening.
                BottomSheetDialog bottomSheet = new BottomSheetDialog(chapterActivity);
                // Inflated with no parent because setContentView attaches it to the sheet; the
                // SuppressLint silences the lint warning for a null root.
                @SuppressLint("InflateParams") View sheetView = chapterActivity
                        .getLayoutInflater()
                        .inflate(
                                R.layout.chapter_details_njb,
                                null
                        );
                bottomSheet.setContentView(sheetView);
                Button copyButton = sheetView.findViewById(R.id.btnCopy);
                Button shareButton = sheetView.findViewById(R.id.btnShare);
                Button bookmarkButton = sheetView.findViewById(R.id.bookMarkNow);
                Button chaptersButton = sheetView.findViewById(R.id.btnChapters);
                TextView titleView = sheetView.findViewById(R.id.dialogTitle);
                titleView.setText("The Book Of : " + chapterActivity.bookName);
                titleView.setSelected(true);
                // Each button listener receives the sheet itself along with a mode number.
                chaptersButton.setOnClickListener(new ChapterMenuClickListener(
                                3,
                                bottomSheet
                        )
                );
                // %s formats the int through its string form; e.g. 66 chapters gives "Total
                // Chapters:  66  ".
                chaptersButton.setText(String.format("Total Chapters:  %s  ", chapterActivity.chapters.size()));
                copyButton.setText(String.format("Total Verses:  %s  ", chapterActivity.totalVerse));
                copyButton.setOnClickListener(new BottomSheetDismissClickListener(
                                bottomSheet,
                                1
                        )
                );
                copyButton.setText(String.format("Total Verses:  %s  ", chapterActivity.totalVerse));
                shareButton.setOnClickListener(new BottomSheetCancelableClickListener(
                                bottomSheet,
                                1
                        )
                );
                shareButton.setText(String.format("short Name:  %s", chapterActivity.shortTitle));
                bookmarkButton.setText("NRSV-Catholic Edition");
                bookmarkButton.setOnClickListener(new BottomSheetDismissAllClickListener(
                                bottomSheet,
                                1
                        )
                );
                // Shown only after every button has its text and listener.
                bottomSheet.show();
                break;
            }
            case 3: {
                final ReadingListViewAdapter readingAdapter = (ReadingListViewAdapter) this.host;
                // Started from the adapter's stored context, since an adapter has no startActivity
                // of its own.
                Intent prayersIntent = new Intent(readingAdapter.context, CatholicPrayersActivity.class);
                readingAdapter.context.startActivity(prayersIntent);
                break;
            }
            case 4: {
                final HolyRosaryTextMainActivity rosaryActivity = (HolyRosaryTextMainActivity) this.host;
                rosaryActivity.startActivity(new Intent(rosaryActivity, SorrowfulActivityText.class));
                break;
            }
            default: {
                final VigilMainActivity vigilActivity = (VigilMainActivity) this.host;
                // With a loaded interstitial, the ad is shown and the follow-up is left to
                // VigilCallback, which receives the activity; without one the screen goes straight
                // home.
                if (vigilActivity.interstitialAd != null) {
                    vigilActivity.interstitialAd.show(vigilActivity);
                    vigilActivity.interstitialAd.setFullScreenContentCallback(new VigilCallback(vigilActivity));
                } else {
                    vigilActivity.startActivity(new Intent(
                                    vigilActivity.getBaseContext(),
                                    HomeScrollingActivity.class
                            )
                    );
                    // finish removes the vigil screen so Back from home does not return to it.
                    vigilActivity.finish();
                }
                break;
            }
        }
    }
}
