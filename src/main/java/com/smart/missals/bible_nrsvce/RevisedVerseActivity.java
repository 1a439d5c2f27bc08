/*
 * Shows the verses of one chapter in a RecyclerView and opens actions for single verses. onCreate
 * reads the chapter id, chapter number, book name and an optional verse number from one of five
 * sets of intent extras. It then loads the chapter's verses from VerseDatabaseHelper and scrolls
 * to the verse when it is in range. Finally it wires the navigation, completion and color buttons
 * to listener objects that receive this activity. onChapterSelected builds a copy, share, bookmark
 * and highlight dialog for one row, and refreshVerses reloads the list for the current chapterId
 * and chapterNumber. The activity owns two single-thread executors and shuts both down in
 * onDestroy.
 */
package com.smart.missals.bible_nrsvce;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bible.SpacingItemDecoration;
import app.bible.Verse;
import app.bible.ProgressClickListener;
import app.bible.ColorChoiceListener;
import app.bible.HighlightClickListener;
import app.bible.BottomSheetPositionListener;
import app.bible.ScrollToPositionTask;
import app.bible.VerseScrollListener;
import app.bible.VerseAdapter;
import app.bible.VerseDatabaseHelper;

import app.bible.handlers.Book;
import app.bible.handlers.ChapterLoadRunnable;

import app.bible.ui.DialogDismissListener;
import app.bible.ui.MenuCopyClickListener;
import app.bible.ui.VerseShareClickListener;
import app.bible.ui.BookmarkVerseClickListener;

import app.handlers.ActionClickListener;
import app.handlers.MixedNavClickListener;

import completion.VerseCompletionHelper;

import listeners.BookSelectListener;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import com.google.android.material.snackbar.Snackbar;
import com.smart.missals.R;
import com.smart.missals.note.NoteMainActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements BookSelectListener so that VerseAdapter, which is given this activity as its
 * listener, can call onChapterSelected with a row index.
 */
public class RevisedVerseActivity extends AppCompatActivity implements BookSelectListener {

    /**
     * Boxed Integer. Each intent branch sets it with getIntExtra, which yields -1 when the key is
     * missing; it stays null if no branch matches.
     */
    public Integer chapterId;
    /**
     * Chapter number within the book. It is paired with chapterId in every getVerses call and used
     * in the titles.
     */
    public int chapterNumber;
    /**
     * In the first two branches this comes from the total_chapters extra, and is -1 when that
     * extra is absent. The other branches compute it from chapterId.
     */
    public int totalChapters;
    public String bookName;
    public VerseDatabaseHelper bibleDatabase;
    /**
     * Rows of the current chapter; index i is adapter row i, so isValidPosition and
     * onChapterSelected index it directly.
     */
    public ArrayList<Verse> verses;
    public TextView chapterTitle;
    public VerseAdapter versesAdapter;
    public RecyclerView versesRecyclerView;
    public ImageButton previousChapterButton, nextChapterButton;
    /**
     * The verse number of the verse whose dialog is open; stored with a highlight.
     */
    public int positionId;
    public Button markCompletedButton;
    public ImageButton completionButton, colorPickerButton;
    public VerseCompletionHelper verseHelper;
    public RelativeLayout verseParentLayout;
    /**
     * Created when the activity object is constructed, unlike executor, which onCreate creates;
     * onDestroy shuts down both.
     */
    public ExecutorService loadExecutor = Executors.newSingleThreadExecutor();
    public ExecutorService executor;
    public TextView totalVerseText;
    /**
     * Loads the verses for chapterId and chapterNumber and puts an empty list in place of a null
     * or empty result, so later size() calls work. The first call creates the adapter and layout
     * manager. Later calls hand the new list to the existing adapter and redraw every row. It uses
     * versesRecyclerView, so it must run after findViewById has set that view.
     */
    public final void loadVerses() {
        // onCreate calls this before it creates bibleDatabase itself, so the helper is made here
        // on first use.
        if (bibleDatabase == null) {
            bibleDatabase = new VerseDatabaseHelper(this); // Ensure initialization
        }
        verses = bibleDatabase.getVerses(chapterId, chapterNumber);
        Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));
        if (verses == null || verses.isEmpty()) {
            verses = new ArrayList<>(); // Prevent null
            Log.e("VerseActivity", "Verse list is null or empty, using empty list");
        }

        if (versesAdapter == null) {
            versesAdapter = new VerseAdapter(this, verses, this);
            versesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            versesRecyclerView.setAdapter(versesAdapter);
        } else {
            versesAdapter.verses = verses;
            versesAdapter.notifyDataSetChanged();
        }
        // Update title only if bookName is not null
        if (bookName != null) {
            setTitle(bookName + " Chapter " + chapterNumber);
        } else {
            Log.e("VerseActivity", "Book name is null");
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verses);

        colorPickerButton = findViewById(R.id.colorPicker);
        chapterTitle = findViewById(R.id.chapterNameAndVerse);
        versesRecyclerView = findViewById(R.id.verseRecyclerView);
        previousChapterButton = findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        verseParentLayout = findViewById(R.id.verseParentLayout);
        markCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);


        Intent intent = getIntent();
        if (intent != null) {
            // The five extra sets are checked in order, and the first whose two keys are both
            // present wins. Each set uses different key names for the same values.
            if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                chapterId = intent.getIntExtra("chapter_id", -1);
                // In this branch the chapter number arrives as "position", and no verse is
                // scrolled to.
                chapterNumber = intent.getIntExtra("position", -1);
                bookName = intent.getStringExtra("book_name");
                totalChapters = intent.getIntExtra("total_chapters", -1);

                loadVerses();
            } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")){
                chapterId = intent.getIntExtra("chapter_ids",-1);
                // A bookmark sends its verse number as "verse_positions" and its chapter as
                // "positions".
                chapterNumber = intent.getIntExtra("positions",-1);
                int verse = intent.getIntExtra("verse_positions",-1);
                bookName = intent.getStringExtra("book_names");
                totalChapters = intent.getIntExtra("total_chapters",-1);

                // The title and header are set before loadVerses, which sets the title again only
                // when bookName is not null.
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitle.setText(bookName + " " + chapterNumber);
                loadVerses();

                // verse is a 1-based verse number, so its row is verse - 1.
                if (verse > 0 && verse <= verses.size()){
                    // Example: verse 5 with 20 loaded verses scrolls to row 4. Verse 0, a missing
                    // extra (-1) or verse 21 skips the scroll and is logged.
                    versesRecyclerView.scrollToPosition(verse - 1);
                    // The same zero-based row also goes to a task posted on the view's UI-thread
                    // queue, so that task runs after onCreate returns.
                    ScrollToPositionTask scroll = new ScrollToPositionTask(this,verse - 1);
                    versesRecyclerView.post(scroll);
                }   else {
                    Log.e("VerseActivity","Verse out of range: " + verse);
                }
            }
            else if (intent.hasExtra("CHAPTER_ID") && intent.hasExtra("CHAPTER_NAME")){
                chapterId = intent.getIntExtra("CHAPTER_ID",-1);
                bookName = intent.getStringExtra("CHAPTER_NAME");
                // Unlike the lowercase branches, the chapter count here is computed by
                // Verse.getChapterCount from the id, not read from an extra.
                totalChapters = Verse.getChapterCount(chapterId);
                // In this branch the chapter number is read from VERSE_POSITION and the verse
                // number from POSITION.
                chapterNumber = intent.getIntExtra("VERSE_POSITION",-1);
                int verse = intent.getIntExtra("POSITION",-1);

                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitle.setText(bookName + " " + chapterNumber);
                loadVerses();

                if (verse > 0 && verse <= verses.size()){
                    versesRecyclerView.scrollToPosition(verse - 1);

                    ScrollToPositionTask scroll = new ScrollToPositionTask(this,verse - 1);
                    versesRecyclerView.post(scroll);
                }   else {
                    Log.e("VerseActivity","Verse out of range: " + verse);
                }
            }
            else if (intent.hasExtra("CHAPTER_IDS") && intent.hasExtra("CHAPTER_NAMES")){
                chapterId = intent.getIntExtra("CHAPTER_IDS",-1);
                bookName = intent.getStringExtra("CHAPTER_NAMES");
                totalChapters = Verse.getChapterCount(chapterId);
                // As in the branch above, VERSE_POSITIONS carries the chapter number and POSITIONS
                // the verse number.
                chapterNumber = intent.getIntExtra("VERSE_POSITIONS",-1);
                int verse = intent.getIntExtra("POSITIONS",-1);

                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitle.setText(bookName + " " + chapterNumber);
                loadVerses();

                if (verse > 0 && verse <= verses.size()) {
                    versesRecyclerView.scrollToPosition(verse - 1);

                    ScrollToPositionTask scroll = new ScrollToPositionTask(this, verse - 1);
                    versesRecyclerView.post(scroll);
                } else {
                    Log.e("VerseActivity", "Verse out of range: " + verse);
                }

            }
            else if (intent.hasExtra("_ids") && intent.hasExtra("names")){
                chapterId = intent.getIntExtra("_ids",-1);
                bookName = intent.getStringExtra("names");
                // Book.getChapterCount supplies the count here. The chapter comes from
                // currentChapter and the verse from positions.
                totalChapters = Book.getChapterCount(chapterId);
                chapterNumber = intent.getIntExtra("currentChapter",-1);
                int verse = intent.getIntExtra("positions",-1);

                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitle.setText(bookName + " " + chapterNumber);
                loadVerses();

                // This branch has no else, so an out-of-range verse skips the scroll without
                // logging.
                if (verse > 0 && verse <= verses.size()) {
                    versesRecyclerView.scrollToPosition(verse - 1);

                    ScrollToPositionTask scroll = new ScrollToPositionTask(this, verse - 1);
                    versesRecyclerView.post(scroll);
                }
            }
            else {
                Log.e("VerseActivity", "No valid intent data.");
                Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
            }
        }
        // Initialize Database Helper
        bibleDatabase = new VerseDatabaseHelper(this);

        // Fetch verses using the retrieved chapter ID
        verses = bibleDatabase.getVerses(chapterId,chapterNumber);
        // The list and adapter are built again after the branch, and this adapter replaces any
        // that loadVerses set on the RecyclerView. isValidPosition and onChapterSelected read this
        // later list.
        versesAdapter = new VerseAdapter(this, verses, this);

        // Set up RecyclerView
        versesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        versesRecyclerView.setAdapter(versesAdapter);

        float density = getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels. At density 2.0 this gives 40 px; at 2.625 the product 52.5 is
        // truncated to 52.
        int spacingPx = (int) (20 * density);

        // RecyclerView keeps every decoration it is given, so adding this again elsewhere would
        // stack a second spacing.
        versesRecyclerView.addItemDecoration(new SpacingItemDecoration(spacingPx));
        // Adds elastic over-scroll on the vertical axis.
        OverScrollDecoratorHelper.setUpOverScroll(versesRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        // The previous and next buttons use two different listener classes, each constructed with
        // this activity and its own int argument.
        previousChapterButton.setOnClickListener(new MixedNavClickListener(this,2));
        nextChapterButton.setOnClickListener(new ActionClickListener(3,this));
        colorPickerButton.setOnClickListener(new ProgressClickListener(this,1));
        // The completion helper is opened on the database file nrsv_completion.db.
        verseHelper = new VerseCompletionHelper(this, "nrsv_completion.db");
        executor = Executors.newSingleThreadExecutor();
        // ChapterLoadRunnable runs on the executor's single worker thread, so any view changes it
        // makes have to be posted back to the UI thread.
        executor.execute(new ChapterLoadRunnable(this,1));

        // The first branch never sets this header, so in that case this line is the only place it
        // gets its text.
        chapterTitle.setText(bookName + " " + chapterNumber);

        // The scroll listener gets the mark-completed button and an ActionClickListener from
        // app.bible.handlers, which is a different class from the app.handlers one imported above.
        versesRecyclerView.addOnScrollListener(new VerseScrollListener(markCompletedButton, new app.bible.handlers.ActionClickListener(1, this)));

        completionButton.setOnClickListener(new ProgressClickListener(this,0));
        totalVerseText = findViewById(R.id.totalVerse);
        // Shows the size of the list built above, for example "31 Verses"; refreshVerses rewrites
        // it later.
        totalVerseText.setText(verses.size() + " Verses");
    }

    /**
     * Builds a new dialog holding four round color buttons in one grid row. Each button gets a
     * ColorChoiceListener that holds its color string and the dialog. If either view is missing
     * from dialog_color_picker, the method logs and returns without showing anything.
     */
    public final void showColorPicker() {
        // Create the dialog
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_color_picker);
        dialog.setTitle("Select a Color");

        dialog.setCanceledOnTouchOutside(true); // Allows closing on outside touch
        dialog.setCancelable(true); // Allows canceling with back button

        // Adjust the background dimming
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT)); // Keeps the dialog background transparent
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0.0f; // Set to 0 for no dim (fully transparent background)
        dialog.getWindow().setAttributes(layoutParams);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        // Get references to the HorizontalScrollView and GridLayout
        HorizontalScrollView scrollView = dialog.findViewById(R.id.colorPickerScrollView);
        GridLayout gridLayout = dialog.findViewById(R.id.colorPickerGrid);

        if (gridLayout == null || scrollView == null) {
            Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            return;
        }
        // The loop below reads exactly four entries, so this array, the loop bound and the column
        // count must stay in step.
        String[] colors = {"#242424", "#282828", "#1c1c1c", "#ffffff"};
        // Clear any existing views in the GridLayout (optional but helps avoid duplicate views)
        gridLayout.removeAllViews();

        // Set the number of columns in the GridLayout
        gridLayout.setColumnCount(4); // One row with 4 columns
        // These sizes are raw pixels, not dp, so the buttons look smaller on denser screens.
        int buttonSize = 170;
        // Add buttons to the GridLayout with consistent size
        for (int i = 0; i < 4; i++) {
            String color = colors[i];

            // Create a new button for each color
            Button colorButton = new Button(this);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(Color.parseColor(color)); // Set button color
            // The oval's intrinsic size is 180 px, but the 170 px layout params below set the
            // button's bounds, and a view background is drawn to its bounds.
            drawable.setSize(buttonSize + 10,buttonSize + 10);
            colorButton.setBackground(drawable);

            // Ensure the button is large enough and uniform in size
            colorButton.setMinimumHeight(100);
            colorButton.setMinimumWidth(100);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = buttonSize;
            params.height = buttonSize;
            // Each cell takes 170 + 2 × 16 = 202 px, so the row of four is 808 px wide.
            params.setMargins(16, 16, 16, 16); // Set margins if needed
            colorButton.setLayoutParams(params);

            // Set click listener for the chosen color
            colorButton.setOnClickListener(new ColorChoiceListener(this,color,dialog));

            // Add the button to the GridLayout
            gridLayout.addView(colorButton);
        }

        // Show the dialog
        dialog.show();
    }

    /**
     * Re-reads the current chapter and swaps the new list into the existing adapter. It uses
     * bibleDatabase, versesAdapter and totalVerseText, which onCreate sets, so it can only run
     * after onCreate has finished.
     */
    public final void refreshVerses() {
        // Fetch updated verse list from the database
        verses = bibleDatabase.getVerses(chapterId, chapterNumber);

        // Update the adapter with the new list
        versesAdapter.verses = verses;
        versesAdapter.notifyDataSetChanged();

        // The title, header and count change only when bookName is set; the list is updated either
        // way.
        if (bookName != null) {
            setTitle(bookName + " Chapter " + chapterNumber);
            chapterTitle.setText(bookName + " "+ chapterNumber);
            totalVerseText.setText(verses.size() + " Verses");
        }

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_bible_text_njb, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    /**
     * Called with an adapter row index; a row out of range is only logged. For a valid row it
     * inflates dialog_custom_njb and gives the copy, share and bookmark buttons listeners that
     * hold the row and the dialog. It also records the verse's number in positionId before showing
     * the dialog.
     */
    @Override
    public final void onChapterSelected(int position) {
        // Example: with 25 verses, rows 0 to 24 pass and row 25 goes to the log below.
        if (isValidPosition(position)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(RevisedVerseActivity.this);
            LayoutInflater layoutInflater = getLayoutInflater();
            View dialogView = layoutInflater.inflate(R.layout.dialog_custom_njb, null);
            builder.setView(dialogView);

            Button btnCopy = dialogView.findViewById(R.id.btnCopy);
            Button btnShare = dialogView.findViewById(R.id.btnShare);
            Button btnBookmark = dialogView.findViewById(R.id.bookMarkNow);
            Button btnHighlight = dialogView.findViewById(R.id.btnHighlight);

            AlertDialog dialog = builder.create();
            // A dismiss listener fires for every way the dialog closes: a button, the back key or
            // an outside touch.
            dialog.setOnDismissListener(new DialogDismissListener(this,1));
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            // Set up listeners
            btnCopy.setOnClickListener(new MenuCopyClickListener(this,position,dialog,2));
            btnShare.setOnClickListener(new VerseShareClickListener(this,position,dialog,1));
            btnBookmark.setOnClickListener(new BookmarkVerseClickListener(this, position, dialog,1));

            int verseId = verses.get(position).verseId;
            positionId = verses.get(position).position;

            // The highlight listener receives the row, the verse's verseId and the button itself.
            btnHighlight.setOnClickListener(new HighlightClickListener(this, position, verseId, btnHighlight));
            // The show listener is set before show(), so it fires for this showing.
            dialog.setOnShowListener(new BottomSheetPositionListener(this, dialog, position));

            dialog.show();
        } else {
            // Handle invalid position
            Log.e("VerseActivity", "Invalid item position: " + position);
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.highlighted:
                startActivity(new Intent(getApplicationContext(), RevisedHighligthMainActivity.class));
                return true;
            // Tries the market: scheme first. If no app resolves it, a toast is shown and the
            // https store page is used instead; if no browser takes that either, nothing more
            // happens.
            case R.id.rateApplication:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" +
                            getApplicationContext().getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) == null) {
                        Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                + getApplicationContext().getPackageName()));
                    }
                    startActivity(intent);
                } catch (SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException e) {
                    // No browser takes the web link either; the toast above has said so.
                }
                // The item counts as handled whether or not an app opened.
                return true;
            case R.id.book_mark:
                // The book_mark menu item opens the color picker.
                showColorPicker();
                return true;
            case R.id.makeNote:
                this.startActivity(new Intent(this, NoteMainActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public final boolean isValidPosition(int position) {
        // Accepts 0 to size-1; onChapterSelected calls this before indexing verses.
        return position >= 0 && position < verses.size();
    }

    public final void showSnackbar(String message) {
        // The snackbar is anchored to the window's content root.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);

        // Show the Snackbar
        snackbar.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued tasks still finish; the worker threads then end.
        executor.shutdown();
        loadExecutor.shutdown();
    }
}
