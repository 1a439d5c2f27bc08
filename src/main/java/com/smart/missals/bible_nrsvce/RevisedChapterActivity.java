/*
 * Shows the chapters of one book as a four-column grid and opens the verse screen for the tapped
 * chapter, sometimes after an interstitial ad. onCreate reads the book id and names from the
 * launching intent and builds one IntPair per chapter from a fixed table keyed by book id. It
 * hands that list to ChapterAdapter, with this activity as its BookSelectListener. Taps come back
 * through onChapterSelected, which either shows a loaded ad and leaves navigation to the ad's
 * callbacks, or calls openVerseActivity at once. The interstitialAd field is shared by
 * loadInterstitialAd, onChapterSelected and onBackPressed; it is null until a load succeeds and is
 * set back to null when a load fails or when an ad from a chapter tap shows.
 */
package com.smart.missals.bible_nrsvce;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.AdSetupCallback;
import app.bible.ChapterAdapter;
import app.bible.IntPair;
import app.bible.VerseDatabaseHelper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.smart.missals.R;

import java.util.ArrayList;

import app.handlers.ButtonClickListener;

import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class RevisedChapterActivity extends AppCompatActivity implements BookSelectListener {
    /**
     * Must be non-empty, or onCreate closes the screen; it becomes the title and is passed on to
     * the verse screen.
     */
    public String bookName;
    public RecyclerView recyclerView;
    /**
     * Set once in onCreate; index i holds chapter i + 1 of the current book, and its size is sent
     * to the verse screen as total_chapters.
     */
    public ArrayList<IntPair> chapters;
    public ChapterAdapter chapterAdapter;
    public VerseDatabaseHelper dbHelper;
    public Button bookDetailsButton;
    /**
     * Read from the intent with shortTitle; onCreate only requires both to be non-null, and no
     * other code in this class reads them.
     */
    public String totalVerse;
    public String shortTitle;


    /**
     * Null whenever no ad is ready; each show call in this class checks it first.
     */
    public InterstitialAd interstitialAd; // Interstitial Ad
    /**
     * Wall-clock milliseconds of the last ad shown from the back button, and only that path
     * updates it. The starting 0 lets the first back press with a loaded ad show it, since any
     * current time is far more than 30 s past 0.
     */
    public long lastAdShownTime = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);

        recyclerView = findViewById(R.id.chapterRecyclerView);
        dbHelper = new VerseDatabaseHelper(this);


        Intent intent = getIntent();
        // Becomes -1 when the extra is absent; no case in the switch matches -1, so the grid ends
        // up empty.
        int bookId = intent.getIntExtra("book_id",-1);
        bookName = intent.getStringExtra("book_name");
        shortTitle = intent.getStringExtra("short_title");
        totalVerse=intent.getStringExtra("total_verse");
        bookDetailsButton = findViewById(R.id.buttonBookDetails);


        // Missing name, short title or verse-count extras end the screen before the list or ads
        // are set up; the return stops the rest of onCreate from running after finish().
        if (bookName == null || bookName.isEmpty() || totalVerse==null||shortTitle==null
        || Integer.valueOf(bookId)==null) {
            Toast.makeText(this, "Invalid book name", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // For example, a book name of Ruth gives the title "Book Of Ruth".
        setTitle("Book Of " + bookName);

        // One entry per chapter of the selected book
        ArrayList<IntPair> bookChapters = new ArrayList<>();
        // Each case adds pairs (bookId, 1..n) in chapter order, so list index i holds chapter i +
        // 1. Example: 230 gives 150 pairs, from (230, 1) to (230, 150). Ids not listed, such as
        // -1, 200 or 210, leave the list empty, and onChapterSelected then rejects every position.
        switch (bookId) {
            case 10:
                for (int chapter = 1; chapter <= 50; chapter++) { bookChapters.add(new IntPair(10, chapter)); }
                break;
            case 20:
                for (int chapter = 1; chapter <= 40; chapter++) { bookChapters.add(new IntPair(20, chapter)); }
                break;
            case 30:
                for (int chapter = 1; chapter <= 27; chapter++) { bookChapters.add(new IntPair(30, chapter)); }
                break;
            case 40:
                for (int chapter = 1; chapter <= 36; chapter++) { bookChapters.add(new IntPair(40, chapter)); }
                break;
            case 50:
                for (int chapter = 1; chapter <= 34; chapter++) { bookChapters.add(new IntPair(50, chapter)); }
                break;
            case 60:
                for (int chapter = 1; chapter <= 24; chapter++) { bookChapters.add(new IntPair(60, chapter)); }
                break;
            case 70:
                for (int chapter = 1; chapter <= 21; chapter++) { bookChapters.add(new IntPair(70, chapter)); }
                break;
            case 80:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(80, chapter)); }
                break;
            case 90:
                for (int chapter = 1; chapter <= 31; chapter++) { bookChapters.add(new IntPair(90, chapter)); }
                break;
            case 100:
                for (int chapter = 1; chapter <= 24; chapter++) { bookChapters.add(new IntPair(100, chapter)); }
                break;
            case 110:
                for (int chapter = 1; chapter <= 22; chapter++) { bookChapters.add(new IntPair(110, chapter)); }
                break;
            case 120:
                for (int chapter = 1; chapter <= 25; chapter++) { bookChapters.add(new IntPair(120, chapter)); }
                break;
            case 130:
                for (int chapter = 1; chapter <= 29; chapter++) { bookChapters.add(new IntPair(130, chapter)); }
                break;
            case 140:
                for (int chapter = 1; chapter <= 36; chapter++) { bookChapters.add(new IntPair(140, chapter)); }
                break;
            case 150:
                for (int chapter = 1; chapter <= 10; chapter++) { bookChapters.add(new IntPair(150, chapter)); }
                break;
            case 160:
                for (int chapter = 1; chapter <= 13; chapter++) { bookChapters.add(new IntPair(160, chapter)); }
                break;
            case 170:
                for (int chapter = 1; chapter <= 14; chapter++) { bookChapters.add(new IntPair(170, chapter)); }
                break;
            case 180:
                for (int chapter = 1; chapter <= 16; chapter++) { bookChapters.add(new IntPair(180, chapter)); }
                break;
            case 190:
                for (int chapter = 1; chapter <= 10; chapter++) { bookChapters.add(new IntPair(190, chapter)); }
                break;
            case 220:
                for (int chapter = 1; chapter <= 42; chapter++) { bookChapters.add(new IntPair(220, chapter)); }
                break;
            case 230:
                for (int chapter = 1; chapter <= 150; chapter++) { bookChapters.add(new IntPair(230, chapter)); }
                break;
            case 240:
                for (int chapter = 1; chapter <= 31; chapter++) { bookChapters.add(new IntPair(240, chapter)); }
                break;
            case 250:
                for (int chapter = 1; chapter <= 12; chapter++) { bookChapters.add(new IntPair(250, chapter)); }
                break;
            case 260:
                for (int chapter = 1; chapter <= 8; chapter++) { bookChapters.add(new IntPair(260, chapter)); }
                break;
            case 270:
                for (int chapter = 1; chapter <= 19; chapter++) { bookChapters.add(new IntPair(270, chapter)); }
                break;
            case 280:
                for (int chapter = 1; chapter <= 51; chapter++) { bookChapters.add(new IntPair(280, chapter)); }
                break;
            case 290:
                for (int chapter = 1; chapter <= 66; chapter++) { bookChapters.add(new IntPair(290, chapter)); }
                break;
            case 300:
                for (int chapter = 1; chapter <= 52; chapter++) { bookChapters.add(new IntPair(300, chapter)); }
                break;
            case 310:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(310, chapter)); }
                break;
            case 320:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(320, chapter)); }
                break;
            case 330:
                for (int chapter = 1; chapter <= 48; chapter++) { bookChapters.add(new IntPair(330, chapter)); }
                break;
            case 340:
                for (int chapter = 1; chapter <= 12; chapter++) { bookChapters.add(new IntPair(340, chapter)); }
                break;
            case 350:
                for (int chapter = 1; chapter <= 14; chapter++) { bookChapters.add(new IntPair(350, chapter)); }
                break;
            case 360:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(360, chapter)); }
                break;
            case 370:
                for (int chapter = 1; chapter <= 9; chapter++) { bookChapters.add(new IntPair(370, chapter)); }
                break;
            case 380:
                bookChapters.add(new IntPair(380, 1));
                break;
            case 390:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(390, chapter)); }
                break;
            case 400:
                for (int chapter = 1; chapter <= 7; chapter++) { bookChapters.add(new IntPair(400, chapter)); }
                break;
            case 410:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(410, chapter)); }
                break;
            case 420:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(420, chapter)); }
                break;
            case 430:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(430, chapter)); }
                break;
            case 440:
                for (int chapter = 1; chapter <= 2; chapter++) { bookChapters.add(new IntPair(440, chapter)); }
                break;
            case 450:
                for (int chapter = 1; chapter <= 14; chapter++) { bookChapters.add(new IntPair(450, chapter)); }
                break;
            case 460:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(460, chapter)); }
                break;
            case 462:
                for (int chapter = 1; chapter <= 16; chapter++) { bookChapters.add(new IntPair(462, chapter)); }
                break;
            case 464:
                for (int chapter = 1; chapter <= 15; chapter++) { bookChapters.add(new IntPair(464, chapter)); }
                break;
            case 470:
                for (int chapter = 1; chapter <= 28; chapter++) { bookChapters.add(new IntPair(470, chapter)); }
                break;
            case 480:
                for (int chapter = 1; chapter <= 16; chapter++) { bookChapters.add(new IntPair(480, chapter)); }
                break;
            case 490:
                for (int chapter = 1; chapter <= 24; chapter++) { bookChapters.add(new IntPair(490, chapter)); }
                break;
            case 500:
                for (int chapter = 1; chapter <= 21; chapter++) { bookChapters.add(new IntPair(500, chapter)); }
                break;
            case 510:
                for (int chapter = 1; chapter <= 28; chapter++) { bookChapters.add(new IntPair(510, chapter)); }
                break;
            case 520:
                for (int chapter = 1; chapter <= 16; chapter++) { bookChapters.add(new IntPair(520, chapter)); }
                break;
            case 530:
                for (int chapter = 1; chapter <= 16; chapter++) { bookChapters.add(new IntPair(530, chapter)); }
                break;
            case 540:
                for (int chapter = 1; chapter <= 13; chapter++) { bookChapters.add(new IntPair(540, chapter)); }
                break;
            case 550:
                for (int chapter = 1; chapter <= 6; chapter++) { bookChapters.add(new IntPair(550, chapter)); }
                break;
            case 560:
                for (int chapter = 1; chapter <= 6; chapter++) { bookChapters.add(new IntPair(560, chapter)); }
                break;
            case 570:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(570, chapter)); }
                break;
            case 580:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(580, chapter)); }
                break;
            case 590:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(590, chapter)); }
                break;
            case 600:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(600, chapter)); }
                break;
            case 610:
                for (int chapter = 1; chapter <= 6; chapter++) { bookChapters.add(new IntPair(610, chapter)); }
                break;
            case 620:
                for (int chapter = 1; chapter <= 4; chapter++) { bookChapters.add(new IntPair(620, chapter)); }
                break;
            case 630:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(630, chapter)); }
                break;
            case 640:
                bookChapters.add(new IntPair(640, 1));
                break;
            case 650:
                for (int chapter = 1; chapter <= 13; chapter++) { bookChapters.add(new IntPair(650, chapter)); }
                break;
            case 660:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(660, chapter)); }
                break;
            case 670:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(670, chapter)); }
                break;
            case 680:
                for (int chapter = 1; chapter <= 3; chapter++) { bookChapters.add(new IntPair(680, chapter)); }
                break;
            case 690:
                for (int chapter = 1; chapter <= 5; chapter++) { bookChapters.add(new IntPair(690, chapter)); }
                break;
            case 700:
                bookChapters.add(new IntPair(700, 1));
                break;
            case 710:
                bookChapters.add(new IntPair(710, 1));
                break;
            case 720:
                bookChapters.add(new IntPair(720, 1));
                break;
            case 730:
                for (int chapter = 1; chapter <= 22; chapter++) { bookChapters.add(new IntPair(730, chapter)); }
                break;
            default:
                break;
        }
        // Assigned after the switch, so chapters is never null past this point; an unknown id
        // leaves it empty rather than null.
        chapters = bookChapters;


        // The activity is passed twice: once as the context and once as the BookSelectListener,
        // whose onChapterSelected receives the tapped position.
        chapterAdapter = new ChapterAdapter(this, chapters, this);
        // Four cells per row: 150 chapters fill 38 rows, the last holding 2, while a one-chapter
        // book shows a single cell.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(chapterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(recyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);


        bookDetailsButton.setOnClickListener(new ButtonClickListener(2, this));




        // Initialization runs asynchronously; until a load in loadInterstitialAd succeeds,
        // interstitialAd stays null and chapter taps open verses with no ad.
        MobileAds.initialize(this, new AdSetupCallback(this, 0));

    }

    /**
     * The callbacks below either store the loaded object in interstitialAd or set it to null.
     * onChapterSelected and onBackPressed both check that field for null before showing anything.
     */
    public final void loadInterstitialAd() {
        // The ad unit id is read from a string resource, so changing it needs no code change.
        String adUnitId =getResources().getString(R.string.admob_interstitial_id);
        AdRequest adRequest = new AdRequest.Builder().build();



        // The load is asynchronous: this method returns at once and one of the two callbacks fills
        // the field later, so a tap right after calling it still finds null.
        InterstitialAd.load(this, adUnitId, adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Clearing the field sends later taps straight to the verse screen. The toast
                // shows the error message to the user.
                interstitialAd = null;
                Toast.makeText(RevisedChapterActivity.this, "Ad Failed to Load: " + loadAdError.getMessage(), Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                interstitialAd = ad;
                // onChapterSelected sets the callback again on this same object before showing it.
                interstitialAd.setFullScreenContentCallback(new ChapterAdCallback(RevisedChapterActivity.this));

            }
        });
    }




    @Override
    public final void onChapterSelected(int position) {
        // position is the adapter's list index, so the valid values run from 0 to size - 1; with 4
        // chapters, 4 is rejected and 3 maps to chapter 4.
        if (position < 0 || position >= (chapters != null ? chapters.size() : 0)) {
            Toast.makeText(this, "Invalid chapter selected", Toast.LENGTH_SHORT).show();
            return;
        }

        if (chapters == null) {
            Toast.makeText(this, "No chapters available.", Toast.LENGTH_SHORT).show();
            return;
        }

        IntPair selected = chapters.get(position);

        if (selected == null) {
            Toast.makeText(this, "Invalid chapter data", Toast.LENGTH_SHORT).show();
            return;
        }

        if (Integer.valueOf(selected.first) == null) {
            Toast.makeText(this, "Chapter ID is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        if (bookName == null || bookName.isEmpty()) {
            Toast.makeText(this, "Book name is missing", Toast.LENGTH_SHORT).show();
            return;
        }

        // Here openVerseActivity runs only from the dismissed and failed-to-show callbacks, never
        // directly after the show(...) call below. The showed callback only clears
        // interstitialAd, and taps then skip this branch until loadInterstitialAd stores another.
        if (interstitialAd != null) {
            // This callback replaces the ChapterAdCallback set in onAdLoaded. It ties the
            // navigation for this tap to the selected pair and position captured here.
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    openVerseActivity(selected, position);
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    openVerseActivity(selected, position);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Clearing the field as soon as the ad appears means taps made while it is up,
                    // or after it closes, skip the ad branch, and this ad object is not shown a
                    // second time.
                    interstitialAd = null;
                }
            });

            // show() returns before the ad closes; the callbacks above finish the navigation.
            interstitialAd.show(RevisedChapterActivity.this);
        } else {
            // No ad, just open the verse screen
            openVerseActivity(selected, position);
        }

    }

    /**
     * Both the direct path and the ad callbacks end here, so the verse screen gets the same extras
     * either way.
     */
    public final void openVerseActivity(IntPair selected, int position) {
        Intent intent = new Intent(this, RevisedVerseActivity.class);
        // selected.first is the book id the switch stored, sent under the chapter_id key. Example:
        // book 230 at position 22 sends chapter_id 230, total_chapters 150 and position 23.
        intent.putExtra("chapter_id", selected.first);
        intent.putExtra("book_name", bookName);
        intent.putExtra("total_chapters", chapters.size());
        // Turns the zero-based list index back into the one-based chapter number.
        intent.putExtra("position", position + 1);
        startActivity(intent);
    }


    @Override
    public final void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Allows at most one back-press ad per 30 s. If the last one showed at 100000 ms, a press
        // at 120000 ms (20000 ms later) just goes back, while a press at 130000 ms shows the ad.
        // The ad keeps whatever full-screen callback it last received.
        if (interstitialAd != null && (currentTime - lastAdShownTime >= 30_000)) {
            // When the ad shows, super.onBackPressed is not called, so this press leaves the
            // activity open and the user has to press back again.
            interstitialAd.show(this);
            lastAdShownTime = currentTime;
        } else {
            super.onBackPressed();
        }
    }

}
