/*
 * Shows a four-column grid of chapter numbers for one book named in the launching intent, and
 * opens VerseActivity for the chapter the user picks, showing an interstitial ad first when one is
 * loaded. onCreate reads and checks the intent extras, builds the chapter list from a switch on
 * the book id, and passes the activity to ChapterAdapter as its BookSelectListener so selections
 * arrive in onChapterSelected. The interstitialAd field is shared state: loadInterstitialAd fills
 * it asynchronously, onChapterSelected and onBackPressed read it, and chapter selection clears and
 * reloads it. lastAdTime limits back-press ads to one per 30 seconds.
 */
package com.smart.missals.bible;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.VerseDatabaseHelper;
import app.bible.ui.Chapter;
import app.bible.ui.ChapterAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;
import app.handlers.ChapterMenuClickListener;
import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

/**
 * Activity that lists the chapters of a single book and routes a chapter choice to the verse
 * screen, with ad display gating both chapter navigation and the back button.
 */
public class ChapterActivity extends AppCompatActivity implements BookSelectListener {
    public RecyclerView recyclerView;
    public ChapterAdapter adapter;
    /**
     * Created in onCreate against the database file bible.db.
     */
    public VerseDatabaseHelper bookLoader;
    /**
     * Built once in onCreate from the book id; an unknown id leaves it empty. Its size is sent as
     * total_chapters and sets the valid range in onChapterSelected.
     */
    public ArrayList<Chapter> chapters;
    /**
     * Required non-empty intent extra; onCreate finishes the activity without it, and openVerse
     * forwards it to VerseActivity.
     */
    public String bookName;
    /**
     * Required to be non-null in onCreate, otherwise the activity finishes.
     */
    public String shortTitle;
    /**
     * Read as a String extra and required to be non-null in onCreate.
     */
    public String totalVerse;
    public Button bookDetailsButton;
    /**
     * Null until a load succeeds. It is set back to null when a load fails and as soon as an ad
     * shown from a chapter tap appears, and it is reloaded after that ad is dismissed.
     */
    public InterstitialAd interstitialAd;
    /**
     * Time in milliseconds of the last ad shown from the back button. Starting at 0 means the
     * first back press with a loaded ad passes the 30-second check, because the current time minus
     * 0 is far above 30000.
     */
    public long lastAdTime = 0L;

    /**
     * Starts an asynchronous ad load and returns at once; the field is assigned later in the load
     * callback. Until then, callers find interstitialAd null and navigate without an ad.
     */
    public final void loadInterstitialAd() {
        // The ad unit id comes from string resources, so it can be changed without touching this
        // code.
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(this, adUnitId, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // Storing the ad here makes it available to both onChapterSelected and
                        // onBackPressed.
                        interstitialAd = ad;
                        // Default full-screen callback for a freshly loaded ad. onChapterSelected
                        // replaces it before showing an ad from a tap, but the back-button path
                        // shows the ad with this callback.
                        interstitialAd.setFullScreenContentCallback(new ChapterAdCallback(ChapterActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field makes both show paths fall back to plain navigation
                        // instead of showing an ad that did not load.
                        interstitialAd = null;
                        // The SDK's error message is appended to the toast text.
                        Toast.makeText(ChapterActivity.this,
                                "Ad Failed to Load: " + loadAdError.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Packs the selection into extras for VerseActivity. The chapter's chapterId, the book name
     * and the total chapter count are passed as they are, and the zero-based grid position becomes
     * a one-based chapter number.
     */
    public final void openVerse(Chapter chapter, int position) {
        Intent verseIntent = new Intent(ChapterActivity.this, VerseActivity.class);
        verseIntent.putExtra("chapter_id", chapter.chapterId);
        verseIntent.putExtra("book_name", bookName);
        // The size of the built list, for example 150 when the book id is 6652.
        verseIntent.putExtra("total_chapters", chapters.size());
        // Converts to one-based: tapping the first cell, position 0, sends 1, and the last cell of
        // a 50-chapter book, position 49, sends 50.
        verseIntent.putExtra("position", position + 1);
        startActivity(verseIntent);
    }

    /**
     * Order matters here: the layout must be set before the views are looked up, the extras must
     * pass validation before the list is built, the adapter needs the finished list, and the ad
     * load starts last.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        // Initialize views
        recyclerView = findViewById(R.id.chapterRecyclerView);
        // The helper is opened on the bundled file name bible.db with this activity as its
        // context.
        bookLoader = new VerseDatabaseHelper(this, "bible.db");

        // Get book details from intent
        Intent intent = getIntent();
        // A missing book id becomes -1, which matches no case below, so the activity goes on with
        // an empty chapter list.
        int bookId = intent.getIntExtra("book_id", -1);
        bookName = intent.getStringExtra("book_name");
        shortTitle = intent.getStringExtra("short_title");
        totalVerse = intent.getStringExtra("total_verse");
        // Looked up before validation so the field is assigned even on the path that finishes
        // early.
        bookDetailsButton = findViewById(R.id.buttonBookDetails);

        // Validate input data
        if (bookName == null || bookName.isEmpty() || totalVerse == null ||
                shortTitle == null || Integer.valueOf(bookId) == null) {
            // If any required string extra is missing, the activity shows a toast and closes. The
            // return is needed because finish() does not stop the rest of onCreate from running.
            Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // The activity title is built from the validated book name.
        setTitle("Book Of " + bookName);

        // Build the chapter list from the chapter count of each book id
        switch (bookId) {
            // Each case makes a new list and adds one Chapter per number from 1 up to that id's
            // chapter count. Each Chapter is built with the book id and the running number, so
            // 6630 yields 50 entries, from (6630, 1) to (6630, 50).
            case 6630:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 50; i++) {
                    chapters.add(new Chapter(6630, i));
                }
                break;
            case 6631:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 40; i++) {
                    chapters.add(new Chapter(6631, i));
                }
                break;
            case 6632:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 27; i++) {
                    chapters.add(new Chapter(6632, i));
                }
                break;
            case 6633:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 36; i++) {
                    chapters.add(new Chapter(6633, i));
                }
                break;
            case 6634:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 34; i++) {
                    chapters.add(new Chapter(6634, i));
                }
                break;
            case 6635:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 24; i++) {
                    chapters.add(new Chapter(6635, i));
                }
                break;
            case 6636:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 21; i++) {
                    chapters.add(new Chapter(6636, i));
                }
                break;
            case 6637:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6637, i));
                }
                break;
            case 6638:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 31; i++) {
                    chapters.add(new Chapter(6638, i));
                }
                break;
            case 6639:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 24; i++) {
                    chapters.add(new Chapter(6639, i));
                }
                break;
            case 6640:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 22; i++) {
                    chapters.add(new Chapter(6640, i));
                }
                break;
            case 6641:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 25; i++) {
                    chapters.add(new Chapter(6641, i));
                }
                break;
            case 6642:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 29; i++) {
                    chapters.add(new Chapter(6642, i));
                }
                break;
            case 6643:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 36; i++) {
                    chapters.add(new Chapter(6643, i));
                }
                break;
            case 6644:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 10; i++) {
                    chapters.add(new Chapter(6644, i));
                }
                break;
            case 6645:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 13; i++) {
                    chapters.add(new Chapter(6645, i));
                }
                break;
            case 6646:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 14; i++) {
                    chapters.add(new Chapter(6646, i));
                }
                break;
            case 6647:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    chapters.add(new Chapter(6647, i));
                }
                break;
            case 6648:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 10; i++) {
                    chapters.add(new Chapter(6648, i));
                }
                break;
            case 6649:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    chapters.add(new Chapter(6649, i));
                }
                break;
            case 6650:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 15; i++) {
                    chapters.add(new Chapter(6650, i));
                }
                break;
            case 6651:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 42; i++) {
                    chapters.add(new Chapter(6651, i));
                }
                break;
            case 6652:
                chapters = new ArrayList<>();
                // This is the largest count in the switch. Its 150 entries fill 38 grid rows: 37
                // full rows of four and a last row of two.
                for (int i = 1; i <= 150; i++) {
                    chapters.add(new Chapter(6652, i));
                }
                break;
            case 6653:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 31; i++) {
                    chapters.add(new Chapter(6653, i));
                }
                break;
            case 6654:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 12; i++) {
                    chapters.add(new Chapter(6654, i));
                }
                break;
            case 6655:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 8; i++) {
                    chapters.add(new Chapter(6655, i));
                }
                break;
            case 6656:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 19; i++) {
                    chapters.add(new Chapter(6656, i));
                }
                break;
            case 6657:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 51; i++) {
                    chapters.add(new Chapter(6657, i));
                }
                break;
            case 6658:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 66; i++) {
                    chapters.add(new Chapter(6658, i));
                }
                break;
            case 6659:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 52; i++) {
                    chapters.add(new Chapter(6659, i));
                }
                break;
            case 6660:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6660, i));
                }
                break;
            case 6661:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6661, i));
                }
                break;
            case 6662:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 48; i++) {
                    chapters.add(new Chapter(6662, i));
                }
                break;
            case 6663:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 12; i++) {
                    chapters.add(new Chapter(6663, i));
                }
                break;
            case 6664:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 14; i++) {
                    chapters.add(new Chapter(6664, i));
                }
                break;
            case 6665:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6665, i));
                }
                break;
            case 6666:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 9; i++) {
                    chapters.add(new Chapter(6666, i));
                }
                break;
            case 6667:
                chapters = new ArrayList<>();
                // Ids with a single chapter add one entry directly instead of looping; the same
                // pattern appears for 6693, 6699, 6700 and 6701.
                chapters.add(new Chapter(6667, 1));
                break;
            case 6668:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6668, i));
                }
                break;
            case 6669:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 7; i++) {
                    chapters.add(new Chapter(6669, i));
                }
                break;
            case 6670:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6670, i));
                }
                break;
            case 6671:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6671, i));
                }
                break;
            case 6672:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6672, i));
                }
                break;
            case 6673:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 2; i++) {
                    chapters.add(new Chapter(6673, i));
                }
                break;
            case 6674:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 14; i++) {
                    chapters.add(new Chapter(6674, i));
                }
                break;
            case 6675:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6675, i));
                }
                break;
            case 6676:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 28; i++) {
                    chapters.add(new Chapter(6676, i));
                }
                break;
            case 6677:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    chapters.add(new Chapter(6677, i));
                }
                break;
            case 6678:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 24; i++) {
                    chapters.add(new Chapter(6678, i));
                }
                break;
            case 6679:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 21; i++) {
                    chapters.add(new Chapter(6679, i));
                }
                break;
            case 6680:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 28; i++) {
                    chapters.add(new Chapter(6680, i));
                }
                break;
            case 6681:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    chapters.add(new Chapter(6681, i));
                }
                break;
            case 6682:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 16; i++) {
                    chapters.add(new Chapter(6682, i));
                }
                break;
            case 6683:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 13; i++) {
                    chapters.add(new Chapter(6683, i));
                }
                break;
            case 6684:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    chapters.add(new Chapter(6684, i));
                }
                break;
            case 6685:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    chapters.add(new Chapter(6685, i));
                }
                break;
            case 6686:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6686, i));
                }
                break;
            case 6687:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6687, i));
                }
                break;
            case 6688:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6688, i));
                }
                break;
            case 6689:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6689, i));
                }
                break;
            case 6690:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 6; i++) {
                    chapters.add(new Chapter(6690, i));
                }
                break;
            case 6691:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 4; i++) {
                    chapters.add(new Chapter(6691, i));
                }
                break;
            case 6692:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6692, i));
                }
                break;
            case 6693:
                chapters = new ArrayList<>();
                chapters.add(new Chapter(6693, 1));
                break;
            case 6694:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 13; i++) {
                    chapters.add(new Chapter(6694, i));
                }
                break;
            case 6695:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6695, i));
                }
                break;
            case 6696:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6696, i));
                }
                break;
            case 6697:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 3; i++) {
                    chapters.add(new Chapter(6697, i));
                }
                break;
            case 6698:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 5; i++) {
                    chapters.add(new Chapter(6698, i));
                }
                break;
            case 6699:
                chapters = new ArrayList<>();
                chapters.add(new Chapter(6699, 1));
                break;
            case 6700:
                chapters = new ArrayList<>();
                chapters.add(new Chapter(6700, 1));
                break;
            case 6701:
                chapters = new ArrayList<>();
                chapters.add(new Chapter(6701, 1));
                break;
            case 6702:
                chapters = new ArrayList<>();
                for (int i = 1; i <= 22; i++) {
                    chapters.add(new Chapter(6702, i));
                }
                break;
            // An unknown or missing id gives an empty list rather than null, so the adapter still
            // gets a list. The grid is then empty, and the bounds check rejects any selection.
            default:
                chapters = new ArrayList<>();
                break;
        }

        // Set up RecyclerView
        adapter = new ChapterAdapter(this, chapters, this);
        // Four columns per row, so the row count is the chapter count divided by four, rounded up;
        // 22 chapters, for example, give 6 rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(adapter);

        // Adds a vertical overscroll bounce effect to the chapter grid.
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // Set up book details button click listener
        bookDetailsButton.setOnClickListener(new ChapterMenuClickListener(1, this));

        // Starting the load during creation gives an ad time to arrive before the first chapter
        // tap.
        loadInterstitialAd();
    }

    /**
     * Receives the grid position of the tapped chapter. It checks the position and the data, then
     * either shows a loaded ad and defers navigation to the ad callbacks, or opens the verse
     * screen at once.
     */
    @Override
    public final void onChapterSelected(int position) {
        // A null list counts as size 0, so every position is rejected in that case. With 4
        // chapters, positions 0 to 3 pass and 4 or -1 show the toast.
        if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
            Toast.makeText(this, "Invalid chapter selected", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate chapters list
        if (chapters == null) {
            Toast.makeText(this, "No chapters available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Get the selected chapter
        final Chapter chapter = chapters.get(position);
        // Guards against a null entry in the list before its fields are read.
        if (chapter == null) {
            Toast.makeText(this, "Invalid chapter data", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate chapter ID and book name
        if (Integer.valueOf(chapter.chapterId) == null) {
            Toast.makeText(this, "Chapter ID is missing", Toast.LENGTH_SHORT).show();
            return;
        }
        // bookName is checked again because openVerse forwards it to VerseActivity.
        if (bookName == null || bookName.isEmpty()) {
            Toast.makeText(this, "Book name is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Copied into a final local for the anonymous callback below, which runs after this method
        // returns.
        final int finalPosition = position;
        // With an ad ready, navigation waits until the ad is dismissed or fails to show; with no
        // ad, the verse screen opens immediately.
        if (interstitialAd != null) {
            // Replaces the callback set at load time, so this tap's chapter is opened when the ad
            // ends.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // The next ad starts loading before navigation, so one may be ready for the
                    // next tap.
                    loadInterstitialAd();
                    openVerse(chapter, finalPosition);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    // The user still reaches the chosen chapter when the ad cannot be displayed.
                    openVerse(chapter, finalPosition);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field as soon as the ad appears stops the same ad from being
                    // shown twice. Until the reload after dismissal finishes, later taps navigate
                    // directly.
                    interstitialAd = null;
                }
            });
            interstitialAd.show(this);
        } else {
            openVerse(chapter, finalPosition);
        }
    }

    /**
     * Shows the loaded ad on back press at most once every 30 seconds; on every other press it
     * does the normal back action.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: with an ad loaded and lastAdTime still 0, a press at time T shows the ad and
        // sets lastAdTime to T. A press before T + 30000 goes to the else branch and leaves
        // normally.
        if (interstitialAd != null && currentTime - lastAdTime >= 30000L) {
            // On this path the ad keeps the callback set at load time, and super.onBackPressed is
            // not called for this press.
            interstitialAd.show(this);
            // Recorded only when an ad is actually shown, so presses with no loaded ad do not
            // restart the 30-second window.
            lastAdTime = currentTime;
        } else {
            // Normal back handling, used when no ad is loaded or the last back-press ad was shown
            // less than 30000 ms ago.
            super.onBackPressed();
        }
    }
}
