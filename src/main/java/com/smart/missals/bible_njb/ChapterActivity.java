/*
 * Shows a grid of chapter buttons for one book and opens the verse screen for the tapped chapter.
 * onCreate reads the book from the launching Intent, builds the chapter list from a fixed per-book
 * chapter count, and binds it to a four-column grid. The adapter calls back into
 * onChapterSelected, which may first show a loaded interstitial ad and then calls openVerse. The
 * mInterstitialAd field is shared by the load callback, chapter selection and back handling, and
 * each of them either shows it or clears it.
 */
package com.smart.missals.bible_njb;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import java.util.ArrayList;

import app.bible.VerseDatabaseHelper;
import app.bible.ui.Chapter;
import app.bible.ui.ChapterAdapter;
import app.bible.handlers.ChapterRefreshCallback;
import app.bible.handlers.MenuClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;
import listeners.BookSelectListener;

/**
 * Acts as the BookSelectListener for its own ChapterAdapter, so chapter taps come back to this
 * class rather than to a separate listener object.
 */
public class ChapterActivity extends AppCompatActivity implements BookSelectListener {
    public RecyclerView chapterRecyclerView;
    public Button bookDetailsButton;
    public VerseDatabaseHelper chapterRepository;

    public String bookName;
    public String shortTitle;
    public String totalVerses;
    /**
     * Holds at most one loaded ad; null means no ad is ready, and both onChapterSelected and
     * onBackPressed then skip the ad path.
     */
    public InterstitialAd mInterstitialAd;
    /**
     * Epoch milliseconds of the last ad shown from a back press; starting at 0 makes the first
     * back press with a loaded ad always pass the 30 second check.
     */
    public long lastAdShownTime = 0;
    public ChapterAdapter chapterAdapter;
    /**
     * Built once in onCreate and shared with the adapter; its size bounds valid positions and is
     * sent on as the total chapter count.
     */
    public ArrayList<Chapter> chapters;

    /**
     * Reads the extras, rejects incomplete input, builds the chapter list, wires the grid and
     * button, then starts the ads SDK.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, or those lookups return null.
        setContentView(R.layout.activity_chapter);

        chapterRecyclerView = findViewById(R.id.chapterRecyclerView);
        chapterRepository = new VerseDatabaseHelper(this, "bible.db");
        // A missing "book_id" extra becomes -1, which matches no case below and leaves the chapter
        // list empty.
        int bookId = getIntent().getIntExtra("book_id", -1);
        bookName = getIntent().getStringExtra("book_name");
        shortTitle = getIntent().getStringExtra("short_title");
        totalVerses = getIntent().getStringExtra("total_verse");
// Initialize the button
        bookDetailsButton = findViewById(R.id.buttonBookDetails);

        // Validate book name
        if (bookName == null || bookName.isEmpty() || totalVerses == null || shortTitle == null || Integer.valueOf(bookId) == null) {
            // Missing name, short title or verse total closes the screen; the return stops setup,
            // so chapters, the adapter and the ads SDK are never set up for that instance.
            Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }


        // Set the chapter title
        setTitle("Book Of " + bookName);

        // One entry per chapter, numbered from 1
        chapters = new ArrayList<>();

        // Each case adds Chapter(bookId, i) for i from 1 to that book's chapter count, in order,
        // so list index 0 holds chapter 1; for example 6637 yields four entries numbered 1 to 4.
        switch (bookId) {
            case 6630 -> {
                for (int i = 1; i <= 50; i++) chapters.add(new Chapter(6630, i));
            }
            case 6631 -> {
                for (int i = 1; i <= 40; i++) chapters.add(new Chapter(6631, i));
            }
            case 6632 -> {
                for (int i = 1; i <= 27; i++) chapters.add(new Chapter(6632, i));
            }
            case 6633 -> {
                for (int i = 1; i <= 36; i++) chapters.add(new Chapter(6633, i));
            }
            case 6634 -> {
                for (int i = 1; i <= 34; i++) chapters.add(new Chapter(6634, i));
            }
            case 6635 -> {
                for (int i = 1; i <= 24; i++) chapters.add(new Chapter(6635, i));
            }
            case 6636 -> {
                for (int i = 1; i <= 21; i++) chapters.add(new Chapter(6636, i));
            }
            case 6637 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6637, i));
            }
            case 6638 -> {
                for (int i = 1; i <= 31; i++) chapters.add(new Chapter(6638, i));
            }
            case 6639 -> {
                for (int i = 1; i <= 24; i++) chapters.add(new Chapter(6639, i));
            }
            case 6640 -> {
                for (int i = 1; i <= 22; i++) chapters.add(new Chapter(6640, i));
            }
            case 6641 -> {
                for (int i = 1; i <= 25; i++) chapters.add(new Chapter(6641, i));
            }
            case 6642 -> {
                for (int i = 1; i <= 29; i++) chapters.add(new Chapter(6642, i));
            }
            case 6643 -> {
                for (int i = 1; i <= 36; i++) chapters.add(new Chapter(6643, i));
            }
            case 6644 -> {
                for (int i = 1; i <= 10; i++) chapters.add(new Chapter(6644, i));
            }
            case 6645 -> {
                for (int i = 1; i <= 13; i++) chapters.add(new Chapter(6645, i));
            }
            case 6646 -> {
                for (int i = 1; i <= 14; i++) chapters.add(new Chapter(6646, i));
            }
            case 6647 -> {
                for (int i = 1; i <= 16; i++) chapters.add(new Chapter(6647, i));
            }
            case 6648 -> {
                for (int i = 1; i <= 10; i++) chapters.add(new Chapter(6648, i));
            }
            case 6649 -> {
                for (int i = 1; i <= 16; i++) chapters.add(new Chapter(6649, i));
            }
            case 6650 -> {
                for (int i = 1; i <= 15; i++) chapters.add(new Chapter(6650, i));
            }
            case 6651 -> {
                for (int i = 1; i <= 42; i++) chapters.add(new Chapter(6651, i));
            }
            case 6652 -> {
                // The largest count here: 150 entries, which the four-column grid lays out in 38
                // rows (150 / 4 rounded up).
                for (int i = 1; i <= 150; i++) chapters.add(new Chapter(6652, i));
            }
            case 6653 -> {
                for (int i = 1; i <= 31; i++) chapters.add(new Chapter(6653, i));
            }
            case 6654 -> {
                for (int i = 1; i <= 12; i++) chapters.add(new Chapter(6654, i));
            }
            case 6655 -> {
                for (int i = 1; i <= 8; i++) chapters.add(new Chapter(6655, i));
            }
            case 6656 -> {
                for (int i = 1; i <= 19; i++) chapters.add(new Chapter(6656, i));
            }
            case 6657 -> {
                for (int i = 1; i <= 51; i++) chapters.add(new Chapter(6657, i));
            }
            case 6658 -> {
                for (int i = 1; i <= 66; i++) chapters.add(new Chapter(6658, i));
            }
            case 6659 -> {
                for (int i = 1; i <= 52; i++) chapters.add(new Chapter(6659, i));
            }
            case 6660 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6660, i));
            }
            case 6661 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6661, i));
            }
            case 6662 -> {
                for (int i = 1; i <= 48; i++) chapters.add(new Chapter(6662, i));
            }
            case 6663 -> {
                for (int i = 1; i <= 12; i++) chapters.add(new Chapter(6663, i));
            }
            case 6664 -> {
                for (int i = 1; i <= 14; i++) chapters.add(new Chapter(6664, i));
            }
            case 6665 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6665, i));
            }
            case 6666 -> {
                for (int i = 1; i <= 9; i++) chapters.add(new Chapter(6666, i));
            }


            // Single-chapter books add their one entry directly instead of through a loop.
            case 6667 -> {
                chapters.add(new Chapter(6667, 1));
            }


            case 6668 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6668, i));
            }
            case 6669 -> {
                for (int i = 1; i <= 7; i++) chapters.add(new Chapter(6669, i));
            }
            case 6670 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6670, i));
            }
            case 6671 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6671, i));
            }
            case 6672 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6672, i));
            }
            case 6673 -> {
                for (int i = 1; i <= 2; i++) chapters.add(new Chapter(6673, i));
            }
            case 6674 -> {
                for (int i = 1; i <= 14; i++) chapters.add(new Chapter(6674, i));
            }
            case 6675 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6675, i));
            }
            case 6676 -> {
                for (int i = 1; i <= 28; i++) chapters.add(new Chapter(6676, i));
            }
            case 6677 -> {
                for (int i = 1; i <= 16; i++) chapters.add(new Chapter(6677, i));
            }
            case 6678 -> {
                for (int i = 1; i <= 24; i++) chapters.add(new Chapter(6678, i));
            }
            case 6679 -> {
                for (int i = 1; i <= 21; i++) chapters.add(new Chapter(6679, i));
            }
            case 6680 -> {
                for (int i = 1; i <= 28; i++) chapters.add(new Chapter(6680, i));
            }
            case 6681 -> {
                for (int i = 1; i <= 16; i++) chapters.add(new Chapter(6681, i));
            }
            case 6682 -> {
                for (int i = 1; i <= 16; i++) chapters.add(new Chapter(6682, i));
            }
            case 6683 -> {
                for (int i = 1; i <= 13; i++) chapters.add(new Chapter(6683, i));
            }
            case 6684 -> {
                for (int i = 1; i <= 6; i++) chapters.add(new Chapter(6684, i));
            }
            case 6685 -> {
                for (int i = 1; i <= 6; i++) chapters.add(new Chapter(6685, i));
            }
            case 6686 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6686, i));
            }
            case 6687 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6687, i));
            }
            case 6688 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6688, i));
            }
            case 6689 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6689, i));
            }
            case 6690 -> {
                for (int i = 1; i <= 6; i++) chapters.add(new Chapter(6690, i));
            }
            case 6691 -> {
                for (int i = 1; i <= 4; i++) chapters.add(new Chapter(6691, i));
            }
            case 6692 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6692, i));
            }
            case 6693 -> {
                chapters.add(new Chapter(6693, 1));
            }


            case 6694 -> {
                for (int i = 1; i <= 13; i++) chapters.add(new Chapter(6694, i));
            }
            case 6695 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6695, i));
            }
            case 6696 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6696, i));
            }
            case 6697 -> {
                for (int i = 1; i <= 3; i++) chapters.add(new Chapter(6697, i));
            }
            case 6698 -> {
                for (int i = 1; i <= 5; i++) chapters.add(new Chapter(6698, i));
            }
            case 6699 -> {
                chapters.add(new Chapter(6699, 1));
            }

            case 6700 -> {
                chapters.add(new Chapter(6700, 1));
            }


            case 6701 -> {
                chapters.add(new Chapter(6701, 1));
            }


            case 6702 -> {
                for (int i = 1; i <= 22; i++) chapters.add(new Chapter(6702, i));
            }
            // Any id not listed, including -1, leaves the list empty, so the grid shows nothing
            // and every tap is rejected by the position check.
            default -> {
            }
        }



        // Initialize adapter
        chapterAdapter = new ChapterAdapter(this, chapters, this);

        // Four columns means the item at index n sits in row n / 4 and column n % 4, so index 9 is
        // row 2, column 1.
        chapterRecyclerView.setLayoutManager(new GridLayoutManager(this, 4)); // 4 columns

        chapterRecyclerView.setAdapter(chapterAdapter);

        // Adds an elastic bounce when the grid is dragged past its top or bottom edge.
        OverScrollDecoratorHelper.setUpOverScroll(chapterRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

        // The button's click behaviour lives in MenuClickListener, which receives this activity
        // and the value 0.
        bookDetailsButton.setOnClickListener(new MenuClickListener(0, this));


        // Starts the Mobile Ads SDK, passing a ChapterRefreshCallback that holds this activity as
        // the completion listener.
        MobileAds.initialize(this, new ChapterRefreshCallback(this));
    }
    /**
     * Requests one interstitial ad asynchronously; the result arrives later on one of the two
     * callbacks below, never as a return value.
     */
    public final void loadInterstitialAd() {
        String adUnitId = getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();


        // The ad unit id comes from a string resource, so changing it needs no code change.
        InterstitialAd.load(
                this,
                adUnitId,
                adRequest,
                new InterstitialAdLoadCallback() {
                    // Storing the ad makes it available to the next chapter tap or back press, and
                    // the attached FullScreenCallback handles its show events until another
                    // callback replaces it.
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                        // Store the loaded ad
                        ChapterActivity.this.mInterstitialAd = interstitialAd;

                        // Set up full-screen content callbacks
                        interstitialAd.setFullScreenContentCallback(new FullScreenCallback(ChapterActivity.this));
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // Clearing the field on failure keeps a stale ad from being shown, and
                        // lets navigation go straight to the verse screen.
                        ChapterActivity.this.mInterstitialAd = null;

                        // The SDK's error message is shown to the user as is.
                        Toast.makeText(ChapterActivity.this,
                                "Ad Failed to Load: " + loadAdError.getMessage(),
                                Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }
    /**
     * Checks the tapped position and current state, then either shows the ad and defers navigation
     * to its callbacks or opens the verse screen at once.
     */
    @Override
    public final void onChapterSelected(int position) {
        // Validate position
        if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
            Toast.makeText(this, "Invalid chapter selected", Toast.LENGTH_SHORT).show();
            return;
        }

        // Ensure chapters list is not null
        if (chapters == null) {
            Toast.makeText(this, "No chapters available.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Get the selected chapter
        Chapter selectedChapter = chapters.get(position);

        // Add null check for selected chapter
        if (selectedChapter == null) {
            Toast.makeText(this, "Invalid chapter data", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate chapter ID
        if (Integer.valueOf(selectedChapter.chapterId) == null) {
            Toast.makeText(this, "Chapter ID is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate book name
        if (bookName == null || bookName.isEmpty()) {
            // Re-checked here because openVerse sends bookName on to the next screen.
            Toast.makeText(this, "Book name is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Show interstitial ad before opening the next activity
        if (mInterstitialAd != null) {
            // Replaces the callback set when the ad loaded, so the verse screen opens only after
            // the ad is dismissed or fails to show, never twice.
            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Start next activity when ad is dismissed
                    openVerse(selectedChapter, position);
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Start next activity if ad fails to show
                    openVerse(selectedChapter, position);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // An interstitial can be shown only once, so the field is cleared as soon as
                    // it appears; later taps then navigate directly until another ad is stored.
                    mInterstitialAd = null;
                }
            });

            // Show the ad
            mInterstitialAd.show(this);
        } else {
            // If no ad is available, start verse activity directly
            openVerse(selectedChapter, position);
        }
    }

    /**
     * Starts VerseActivity with the chapter id, the book name, the chapter count and a 1-based
     * position.
     */
    public final void openVerse(Chapter chapter, int position) {
        Intent intent = new Intent(ChapterActivity.this, VerseActivity.class);
        intent.putExtra("chapter_id", chapter.chapterId);
        intent.putExtra("book_name", bookName);
        // Sends the full list size as the chapter total, for example 150 for the book id 6652.
        intent.putExtra("total_chapters", chapters.size());
        // Converts the 0-based adapter index to 1-based, matching the numbering used when the list
        // was built, so index 0 is sent as 1.
        intent.putExtra("position", position + 1);
        startActivity(intent);
    }

    /**
     * A back press either shows the stored ad or leaves the screen, never both in the same press.
     */
    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Shows an ad at most once per 30 000 ms window: an ad shown at time T blocks another
        // until T + 30000, and presses in between close the screen normally.
        if (mInterstitialAd != null && (currentTime - lastAdShownTime >= 30 * 1000)) { // 30 seconds
            mInterstitialAd.show(this);
            // The timestamp is updated only when an ad is actually shown, so ordinary back presses
            // do not restart the window.
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }
}
