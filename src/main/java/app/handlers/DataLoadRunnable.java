/*
 * Runs one of three data-loading jobs chosen by mode, on whichever thread executes it: filling the
 * prayers-of-the-faithful list with fixed entries, fetching the story books, or copying the hymn
 * list into the hymn adapter. The first two only prepare data on the host, then post a follow-up
 * task through runOnUiThread. The hymn branch updates the adapter and calls notifyDataSetChanged
 * itself. Every mode value other than 0 and 2, including 1, takes the hymn branch.
 */
package app.handlers;

import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.smart.missals.PrayersOfTheFaithfulActivity;
import com.smart.missals.PrayersOfTheFaithfulActivity.Prayer;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.hymns.AudioHymnBookMainActivity;
import audiohymns.AudioHymnAdapter;
import app.tasks.ActionRunnable;

import java.util.ArrayList;

/**
 * Typed to AppCompatActivity because every branch needs runOnUiThread or a concrete activity
 * subclass.
 */
public final class DataLoadRunnable implements Runnable {

    public final int mode;
    public final AppCompatActivity host;

    /**
     * The arguments come host first, then mode, the reverse of the click listeners' constructors.
     */
    public DataLoadRunnable(
            AppCompatActivity host,
            int mode
    ) {
        this.host = host;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final PrayersOfTheFaithfulActivity faithfulActivity = (PrayersOfTheFaithfulActivity) this.host;
                // Clearing first keeps a repeated run from appending a second copy; afterwards the
                // list holds exactly the eleven entries below, in this order.
                faithfulActivity.prayerItems.clear();
                faithfulActivity.prayerItems.add(new Prayer("General Formula I",
                                "file:///android_asset/faithful/prayerfaithful.html",
                                "The General Formula I"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Ordinary Time II",
                                "file:///android_asset/faithful/prayerfaithful1.html",
                                "The Ordinary Time II"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Ordinary Time I",
                                "file:///android_asset/faithful/prayerfaithfulordinary.html",
                                "The Ordinary Time I"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Easter Time",
                                "file:///android_asset/faithful/prayerfaithfuleaster.html",
                                "For Easter Time"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Weekdays of Holy Week",
                                "file:///android_asset/faithful/weekdayholyweek.html",
                                "For Weekdays of Holy Week"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Season Of Lent II",
                                "file:///android_asset/faithful/prayerfaithfullent2.html",
                                "Season Of Lent II"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Season Of Lent I",
                                "file:///android_asset/faithful/prayerfaithfullent1.html",
                                "For Season Of Lent I"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Christmas Time",
                                "file:///android_asset/faithful/prayerfaithfullchristmas.html",
                                "For Christmas Time"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("Season Of Advent",
                                "file:///android_asset/faithful/prayerfaithfuladvent.html",
                                "For Season Of Advent"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("General Formula II",
                                "file:///android_asset/faithful/prayerfaithfullgenformular2.html",
                                "For General Formula II"
                        )
                );
                faithfulActivity.prayerItems.add(new Prayer("In Masses for the Dead",
                                "file:///android_asset/faithful/prayerfaithfulmassdead.html",
                                "For Masses for the Dead"
                        )
                );
                // Posted only after all eleven entries are added. ItemClickListener mode 0 looks
                // entries up in prayerItems by the clicked row position.
                faithfulActivity.runOnUiThread(new LoadedDataUiTask(
                                1,
                                faithfulActivity
                        )
                );
                break;
            }
            case 2: {
                final StoryActivity storyActivity = (StoryActivity) this.host;
                try {
                    // getStories may throw. Any exception is logged with its stack trace, and a
                    // fallback task is posted to the UI thread instead.
                    storyActivity.books = storyActivity.bookLoader.getStories();
                    Runnable uiTask = null;
                    // An empty result posts mode 3 of LoadedDataUiTask instead of the page task.
                    if (storyActivity.books.isEmpty()) {
                        uiTask = new LoadedDataUiTask(
                                3,
                                storyActivity
                        );
                    } else {
                        // A separate copy, so later changes to displayBooks leave books as
                        // fetched.
                        storyActivity.displayBooks = new ArrayList<>(storyActivity.books);
                        uiTask = new CompletionAndPageTask(
                                6,
                                storyActivity
                        );
                    }
                    // The books fields are written on this thread before the UI task is posted.
                    storyActivity.runOnUiThread(uiTask);
                } catch (Exception error) {
                    // getMessage may be null, which makes the text end in "null".
                    String errorMessage = "Error fetching books: "
                            + error.getMessage();
                    Log.e(
                            "StoryActivity",
                            errorMessage,
                            error
                    );
                    // The fallback task is ActionRunnable mode 4 on the host.
                    storyActivity.runOnUiThread(new ActionRunnable(
                                    storyActivity,
                                    4
                            )
                    );
                }
                break;
            }
            default: {
                final AudioHymnBookMainActivity hymnActivity = (AudioHymnBookMainActivity) this.host;
                AudioHymnAdapter adapter = hymnActivity.adapter;
                ArrayList hymnList = hymnActivity.hymns;
                // A null hymns list throws IllegalArgumentException out of run, to whichever
                // thread is running it.
                if (hymnList == null) {
                    throw new IllegalArgumentException("Data list must not be null");
                }
                // allItems gets a fresh copy, then filteredItems is emptied and refilled from it,
                // so any earlier filter is dropped and every hymn shows.
                adapter.allItems = new ArrayList<>(hymnList);
                adapter.filteredItems.clear();
                adapter.filteredItems.addAll(adapter.allItems);
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
