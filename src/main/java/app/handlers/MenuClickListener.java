/*
 * Handles five click behaviours picked by mode, with an untyped host. These are: building and
 * showing the home screen's selection dialog, moving the first verse screen to the next chapter,
 * queuing a page task on the second verse screen, toggling the audio screen's dark theme, and, for
 * any other mode, opening the Order of Mass from a reading adapter's context. The dialog branch
 * hands the same AlertDialog to three separate listeners: one for its cancel button, one for row
 * clicks and one for its width on show.
 */
package app.handlers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.OrderOfMass;
import com.smart.missals.R;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.divine.DivineMercyAudioActivity;
import app.reading.ReadingListViewAdapter;

/**
 * The host is cast per branch, so a mode paired with the wrong host type fails with a
 * ClassCastException on click.
 */
public final class MenuClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; any value above 3 reaches the adapter branch.
     */
    public final int mode;
    /**
     * An activity for modes 0 to 3 and a ReadingListViewAdapter otherwise.
     */
    public final Object host;

    public MenuClickListener(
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
                final HomeScrollingActivity homeActivity = (HomeScrollingActivity) this.host;
                // Showing a dialog for an activity that is finishing or destroyed fails on the
                // window token, so the click does nothing then.
                if (!homeActivity.isFinishing() && !homeActivity.isDestroyed()) {
                    LayoutInflater inflater = homeActivity.getLayoutInflater();
                    // Inflated with no parent because the builder's setView attaches it; the
                    // SuppressLint silences the lint warning for a null root.
                    @SuppressLint("InflateParams") View dialogView = inflater.inflate(
                            R.layout.dialog_custom_lent,
                            null
                    );
                    AlertDialog.Builder builder = new AlertDialog.Builder(
                            homeActivity,
                            R.style.alertDialog
                    );
                    builder.setView(dialogView);
                    TextView titleView = dialogView.findViewById(R.id.dialogTitle);
                    titleView.setText(homeActivity.getResources().getString(R.string.select_lent));
                    ListView listView = dialogView.findViewById(R.id.dialogListView);
                    // Single-choice mode lets the list mark one row as checked at a time.
                    listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                    String[] menuItems = homeActivity.getResources().getStringArray(R.array.popup_menu_items);
                    WhiteTextArrayAdapter adapter = new WhiteTextArrayAdapter(
                            homeActivity,
                            menuItems
                    );
                    listView.setAdapter(adapter);
                    TextView cancelButton = dialogView.findViewById(R.id.dialogCancelButton);
                    // The dialog is created before the listeners below, because each of them takes
                    // this instance.
                    AlertDialog dialog = builder.create();
                    // ButtonClickListener mode 0 dismisses the dialog it is given.
                    cancelButton.setOnClickListener(new ButtonClickListener(
                                    0,
                                    dialog
                            )
                    );
                    listView.setOnItemClickListener(new HomeMenuItemClickListener(
                                    homeActivity,
                                    dialog
                            )
                    );
                    // Registered before show, so the width adjustment runs on this first showing.
                    dialog.setOnShowListener(new DialogWidthListener(
                                    homeActivity,
                                    dialog
                            )
                    );
                    dialog.show();
                }
                break;
            }
            case 1: {
                final VerseActivity verseActivity = (VerseActivity) this.host;
                // Advances only while below totalChapters; at the last chapter a toast is shown
                // instead.
                if (verseActivity.chapterNumber < verseActivity.totalChapters) {
                    // Raised before the task is queued, so the task and refreshVerses start with
                    // the new chapter set.
                    verseActivity.chapterNumber = verseActivity.chapterNumber + 1;
                    verseActivity.executor.execute(new CompletionAndPageTask(
                                    4,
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
                final com.smart.missals.bible_njb.VerseActivity verseActivity =
                        (com.smart.missals.bible_njb.VerseActivity) this.host;
                verseActivity
                        .getTitle()
                        .toString()
                        .replace(verseActivity.bookName + " Chapter ", ""
                        );
                // Queues CompletionAndPageTask mode 5 with the host, without changing
                // chapterNumber first.
                verseActivity.executor.execute(new CompletionAndPageTask(
                                5,
                                verseActivity
                        )
                );
                break;
            }
            case 3: {
                final DivineMercyAudioActivity audioActivity = (DivineMercyAudioActivity) this.host;
                // The key defaults to true when unset, so the first tap stores false; e.g. unset,
                // then tap, gives false, and a second tap gives true.
                boolean darkTheme = audioActivity.modePreferences.getBoolean("useDarkThemes", true);
                SharedPreferences.Editor editor = audioActivity.modePreferences.edit();
                editor.putBoolean("useDarkThemes", !darkTheme);
                editor.apply();
                // The new value is applied at once rather than waiting for the preference write,
                // which apply finishes in the background.
                audioActivity.applyTheme(!darkTheme);
                break;
            }
            default: {
                final ReadingListViewAdapter readingAdapter = (ReadingListViewAdapter) this.host;
                // Started from the adapter's stored context, since an adapter has no startActivity
                // of its own.
                Intent massIntent = new Intent(readingAdapter.context, OrderOfMass.class);
                readingAdapter.context.startActivity(massIntent);
                break;
            }
        }
    }
}
