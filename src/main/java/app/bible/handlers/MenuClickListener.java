/*
 * Runs one of five actions when a view is clicked, chosen by kind, and casts the stored target to
 * the type that action needs. Kind 0 opens a chapter details bottom sheet. Kind 1 pauses or starts
 * audio on the stations screen after a network check. Kind 2 checks the first quiz option. Kind 3
 * enlarges reading text by two points. Any other kind opens the rosary text screen. Playback
 * starts on a new thread, while pause results and their UI updates are posted with runOnUiThread.
 */
package app.bible.handlers;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import app.tasks.ScreenUpdateTask;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.smart.missals.R;
import com.smart.missals.bible_njb.ChapterActivity;
import com.smart.missals.cross.AudioStationsActivity;
import com.smart.missals.fiftyquestions.BibleSortingActivity;
import com.smart.missals.readings.ReadingMainActivity;
import com.smart.missals.rosary.HolyRosaryTextMainActivity;
import com.smart.missals.rosary.RosaryMainListActivty;

import app.cross.AudioAndPageTask;
import app.cross.AudioErrorRunnable;
import app.cross.AudioPlayingRunnable;
import app.cross.AudioStoppedRunnable;
import app.reading.ReadingListViewAdapter;
import app.bible.ui.BottomSheetCancelableClickListener;
import app.bible.ui.BottomSheetDismissAllClickListener;

/**
 * Click listener shared by several screens; {@code kind} selects the action
 * and {@code target} is the object it works on.
 */
public final class MenuClickListener implements View.OnClickListener {
    /**
     * The branch selector; it must match the runtime type of target or the cast throws
     * ClassCastException.
     */
    public final int kind;

    public final Object target;

    public MenuClickListener(int kind, Object target) {
        this.kind=kind;
        this.target=target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0: {
                ChapterActivity outer = (ChapterActivity) target;
                // Show the chapter details in a bottom sheet
                BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(outer);
                View sheetView = outer.getLayoutInflater().inflate(R.layout.chapter_details_njb, null);
                bottomSheetDialog.setContentView(sheetView);
                Button copyButton = sheetView.findViewById(R.id.btnCopy);
                Button shareButton = sheetView.findViewById(R.id.btnShare);
                Button bookmarkButton = sheetView.findViewById(R.id.bookMarkNow);
                Button chaptersButton = sheetView.findViewById(R.id.btnChapters);
                TextView dialogTitle = sheetView.findViewById(R.id.dialogTitle);
                dialogTitle.setText("The Book Of : " + outer.bookName);
                dialogTitle.setSelected(true);
                // The chapters, share and bookmark buttons each pass the sheet to a listener from
                // app.bible.ui with kind 1.
                chaptersButton.setOnClickListener(new BottomSheetDismissAllClickListener(bottomSheetDialog, 1));
                chaptersButton.setText(String.format("Total Chapters:  %s  ", outer.chapters.size()));
                copyButton.setText(String.format("Total Verses:  %s  ", outer.totalVerses));
                // The copy button only closes the sheet, through ActionClickListener kind 0, which
                // also restores cancelability.
                copyButton.setOnClickListener(new ActionClickListener(0, bottomSheetDialog));
                copyButton.setText(String.format("Total Verses:  %s  ", outer.totalVerses));
                shareButton.setOnClickListener(new BottomSheetDismissAllClickListener(bottomSheetDialog, 1));
                shareButton.setText(String.format("short Name:  %s", outer.shortTitle));
                bookmarkButton.setOnClickListener(new BottomSheetCancelableClickListener(bottomSheetDialog, 1));
                bottomSheetDialog.show();
                break;
            }
            case 1: {
                AudioStationsActivity outer = (AudioStationsActivity)target;
                // Check for network before proceeding
                ConnectivityManager connectivityManager = (ConnectivityManager) outer.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // getActiveNetworkInfo returns null when there is no network; a connection still
                // being set up counts as connected here.
                boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
                if (!isConnected) {
                    // Without a connection, neither pause nor play happens, even if audio is
                    // already playing.
                    outer.statusText.setText("No internet connection");
                } else if (outer.playing) {
                    // Pause the audio and update the UI on the main thread
                    MediaPlayer player = outer.player;
                    Runnable runnable;
                    if (player != null) {
                        if (!player.isPlaying()) {
                            // If the player exists but is not playing, the click does nothing and
                            // the playing flag stays true.
                            return;
                        }
                        try {
                            outer.player.pause();
                            // playing is cleared only after pause succeeds, so the next click
                            // takes the start branch.
                            outer.playing = false;
                            outer.runOnUiThread(new ScreenUpdateTask(6, outer));
                            // Returning here skips the runOnUiThread call below, which only posts
                            // the failure and stopped runnables.
                            return;
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                            runnable = new AudioPlayingRunnable(outer, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                            runnable = new AudioErrorRunnable(outer, 0);
                        }
                    } else {
                        // A null player while playing is true posts AudioStoppedRunnable.
                        runnable = new AudioStoppedRunnable(outer, 0);
                    }
                    outer.runOnUiThread(runnable);
                } else {
                    // Start playback in the background
                    new Thread(new AudioAndPageTask(3, outer)).start();
                }
                break;
            }
            case 2:
                BibleSortingActivity sortingActivity = (BibleSortingActivity)target;
                sortingActivity.checkAnswer(sortingActivity.option1Button);
                break;
            case 3:
                // The clicked adapter only supplies the activity; the font change goes through the
                // activity's own adapter field and is skipped when that field is null.
                ReadingMainActivity context = (ReadingMainActivity) ((ReadingListViewAdapter) target).context;
                ReadingListViewAdapter adapter = context.adapter;
                if (adapter != null) {
                    Float fontSize = adapter.fontSize;
                    // Each click adds 2: an unset size gives 18, and 18 gives 20.
                    float newSize = ((fontSize == null) ? 16f : fontSize) + 2f;
                    context.adapter.saveFontSize(newSize);
                    // Rebinding every row lets the visible text pick up the saved size.
                    context.adapter.notifyDataSetChanged();
                }
                break;
            // Any kind outside 0 to 3 lands here and needs a RosaryMainListActivty target.
            default:
                RosaryMainListActivty rosaryMainListActivty = (RosaryMainListActivty)target;
                Intent intent = new Intent(rosaryMainListActivty, HolyRosaryTextMainActivity.class);
                rosaryMainListActivty.startActivity(intent);
        }


    }
}
