/*
 * Displays one chapter of verses read from bible.db through VerseDatabaseHelper, chosen by a
 * chapter id and chapter number taken from the launching intent in one of two extra sets: a
 * chapter pick (chapter_id, position, book_name) or a bookmark (chapter_ids, positions,
 * verse_positions, book_names), the latter also scrolling to the saved verse. chapterId,
 * chapterNumber and bookName are the shared state that loadVerses and refreshVerses query with,
 * and each load points both verses and the adapter's list at the new result. Verse taps arrive
 * through onChapterSelected, which opens a copy, share and bookmark dialog; the options menu opens
 * a color picker, the notes screen or the store page. A single-thread executor started in onCreate
 * runs a background task and is shut down in onDestroy.
 */
package com.smart.missals.bible;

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

import com.google.android.material.snackbar.Snackbar;
import com.smart.missals.R;
import com.smart.missals.note.NoteMainActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.handlers.ActionClickListener;
import app.handlers.ActivityActionClickListener;
import app.handlers.CompletionAndPageTask;
import app.handlers.MenuClickListener;
import app.handlers.MixedNavClickListener;
import app.handlers.MultiActionClickListener2;

import app.bible.Verse;
import app.bible.VerseAdapter;
import app.bible.VerseDatabaseHelper;
import app.bible.VerseScrollListener;

import app.bible.ui.AdapterUpdateRunnable;
import app.bible.ui.BottomSpacingDecoration;
import app.bible.ui.BookmarkVerseClickListener;
import app.bible.ui.ColorPickClickListener;
import app.bible.ui.DialogDismissListener;
import app.bible.ui.DialogWindowSizer;
import app.bible.ui.MenuCopyClickListener;
import app.bible.ui.VerseShareClickListener;

import completion.VerseCompletionHelper;
import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class VerseActivity extends AppCompatActivity implements BookSelectListener {

    public VerseDatabaseHelper bibleDatabase;
    /**
     * Replaced on each load; onChapterSelected checks tap positions against its size, so it has to
     * match the list the adapter shows.
     */
    public ArrayList<Verse> verses;
    public RecyclerView verseRecyclerView;
    public VerseAdapter verseAdapter;
    public ImageButton prevChapterButton, nextChapterButton, colorPickerButton, completionButton;
    public Button markAsCompletedButton;
    public TextView chapterTitleView;
    /**
     * Set from the "position" or "positions" extra, -1 when that extra is absent, and left at 0 if
     * neither extra set is present.
     */
    public int chapterNumber;
    public int totalChapters;
    public String bookName;
    public RelativeLayout verseParentLayout;
    /**
     * Set from "chapter_id" or "chapter_ids" with -1 as default; together with chapterNumber it is
     * the key for every verse query.
     */
    public int chapterId;
    public ExecutorService executor;

    public VerseCompletionHelper completionHelper;
        /**
         * Views are found before the intent is read, since the bookmark path writes to
         * chapterTitleView and scrolls verseRecyclerView.
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_verse);

            // Initialize views
            colorPickerButton = findViewById(R.id.colorPicker);
            chapterTitleView = findViewById(R.id.chapterNameAndVerse);
            verseRecyclerView = findViewById(R.id.verseRecyclerView);
            prevChapterButton = findViewById(R.id.prevChapterButton);
            nextChapterButton = findViewById(R.id.nextChapterButton);
            verseParentLayout = findViewById(R.id.verseParentLayout);
            markAsCompletedButton = findViewById(R.id.markAsCompletedButton);
            completionButton = findViewById(R.id.completionButton); // Initialize the completion button

            // Get data from intent
            Intent intent = getIntent();
            if (intent != null) {
                if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
                    chapterId = intent.getIntExtra("chapter_id", -1);
                    int position = intent.getIntExtra("position", -1);
                    bookName = intent.getStringExtra("book_name");
                    totalChapters = intent.getIntExtra("total_chapters", -1);
                    // In this extra set the "position" extra is the chapter number, not a list
                    // index.
                    chapterNumber = position;

                    // bibleDatabase and verseAdapter are still null at this point, so loadVerses
                    // creates both.
                    loadVerses();
                } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")) {
                    chapterId = intent.getIntExtra("chapter_ids", -1);
                    // A bookmark sends its verse number as "verse_positions" and its chapter as
                    // "positions".
                    chapterNumber = intent.getIntExtra("positions", -1);
                    int position = intent.getIntExtra("verse_positions", -1);
                    bookName = intent.getStringExtra("book_names");
                    totalChapters = intent.getIntExtra("total_chapters", -1);

                    setTitle(bookName + " Chapter " + chapterNumber);
                    chapterTitleView.setText(bookName + " " + chapterNumber);
                    loadVerses();

                    // verses is non-null here because loadVerses replaces a null result with an
                    // empty list. position is a 1-based verse number, so its row is position - 1.
                    if (position > 0 && position <= verses.size()) {
                        // verse_positions 5 scrolls to row 4; the runnable posted next runs on a
                        // later turn of the main thread's message queue, after onCreate has
                        // returned.
                        verseRecyclerView.scrollToPosition(position - 1);
                        verseRecyclerView.post(new AdapterUpdateRunnable(this,  position - 1, 0));
                    } else {
                        Log.e("VerseActivity", "Verse out of range: " + position);
                    }
                } else {
                    // Neither extra set present: chapterId and chapterNumber keep their default 0
                    // and bookName stays null for the queries and titles below.
                    Log.e("VerseActivity", "No valid intent data.");
                    Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
                }
            }

            // Runs on every path, replacing the helper, the list and the adapter that loadVerses
            // set up.
            bibleDatabase = new VerseDatabaseHelper(this, "bible.db");
            verses = bibleDatabase.getVerses(chapterId, chapterNumber);
            verseAdapter = new VerseAdapter(this, verses, this);
            verseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            verseRecyclerView.setAdapter(verseAdapter);

            float density = getResources().getDisplayMetrics().density;
            // Converts 20 dp to pixels with truncation: at density 2.625 this gives 52 px, handed
            // to BottomSpacingDecoration.
            int spacingPx = (int) (20 * density);
            verseRecyclerView.addItemDecoration(new BottomSpacingDecoration(spacingPx));
            OverScrollDecoratorHelper.setUpOverScroll(verseRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);

            // Set button listeners
            prevChapterButton.setOnClickListener(new ActionClickListener(2, this));
            nextChapterButton.setOnClickListener(new MenuClickListener(1, this));
            colorPickerButton.setOnClickListener(new MultiActionClickListener2(2, this));

            // Initialize completion helper
            completionHelper = new VerseCompletionHelper(this);
            // One worker thread runs CompletionAndPageTask off the main thread; the task gets this
            // activity, so any view updates it makes must be posted back to the main thread.
            executor = Executors.newSingleThreadExecutor();
            executor.execute(new CompletionAndPageTask(4, this));

            // Set chapter title
            chapterTitleView.setText(bookName + " " + chapterNumber);

            verseRecyclerView.addOnScrollListener(new VerseScrollListener(markAsCompletedButton, new MixedNavClickListener(this, 1)));
            completionButton.setOnClickListener(new ActivityActionClickListener(this, 1));
        }

        // Method to load verses
        public final void loadVerses() {
            // onCreate calls this before it assigns bibleDatabase, so the helper is created here
            // on first use.
            if (bibleDatabase == null) {
                bibleDatabase = new VerseDatabaseHelper(this, "bible.db");
            }

            verses = bibleDatabase.getVerses(chapterId, chapterNumber);
            Log.d("VerseActivity", "Loaded verses count: " + (verses != null ? verses.size() : 0));
            // A null or empty result becomes a new empty list, so the adapter and isValidPosition
            // never get null from this method.
            if (verses == null || verses.isEmpty()) {
                verses = new ArrayList<>();
                Log.e("VerseActivity", "Verse list is null or empty, using empty list");
            }

            // The first call builds the adapter and layout manager; later calls swap the list into
            // the existing adapter and redraw every row.
            if (verseAdapter == null) {
                verseAdapter = new VerseAdapter(VerseActivity.this, verses, VerseActivity.this);
                verseRecyclerView.setLayoutManager(new LinearLayoutManager(VerseActivity.this));
                verseRecyclerView.setAdapter(verseAdapter);
            } else {
                verseAdapter.verses = verses;
                verseAdapter.notifyDataSetChanged();
            }

            // Only the window title is set here; callers that need the header text set
            // chapterTitleView themselves.
            if (bookName != null) {
                setTitle(bookName + " Chapter " + chapterNumber);
            } else {
                Log.e("VerseActivity", "Book name is null");
            }
        }

        /**
         * Opens a dialog from dialog_color_picker filled with round swatch buttons, each of which
         * gets a ColorPickClickListener with its color string and this dialog; nothing is shown if
         * the layout lacks the scroll view or the grid.
         */
        public final void showColorPickerDialog() {
            final Dialog colorDialog = new Dialog(this);
            colorDialog.setContentView(R.layout.dialog_color_picker);
            colorDialog.setTitle("Select a Color");
            colorDialog.setCanceledOnTouchOutside(true);
            colorDialog.setCancelable(true);
            colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = colorDialog.getWindow().getAttributes();
            // With dimAmount 0, the FLAG_DIM_BEHIND set below darkens nothing behind the dialog,
            // and the transparent background lets only the swatches show.
            layoutParams.dimAmount = 0f;
            colorDialog.getWindow().setAttributes(layoutParams);
            colorDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

            HorizontalScrollView colorScrollView = colorDialog.findViewById(R.id.colorPickerScrollView);
            GridLayout grid = colorDialog.findViewById(R.id.colorPickerGrid);

            if (grid == null || colorScrollView == null) {
                Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
                return;
            }

            String[] colors = {
                    "#242424", "#282828", "#1c1c1c", "#ffffff",
            };

            // Clears any children the layout declares, so the grid holds only the swatches added
            // below.
            grid.removeAllViews();

            // Four columns with four colors lay the swatches out in a single row.
            int columnCount = 4;
            grid.setColumnCount(columnCount);

            for (String color : colors) {
                Button colorButton = new Button(this);
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(Color.parseColor(color));
                // These sizes and margins are raw pixels, not scaled by density like the spacing
                // in onCreate: each button is 170 by 170 px with 16 px on every side.
                shape.setSize(180, 180);
                colorButton.setBackground(shape);
                colorButton.setMinimumHeight(100);
                colorButton.setMinimumWidth(100);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                params.width = 170;
                params.height = 170;
                params.setMargins(16, 16, 16, 16);
                colorButton.setLayoutParams(params);

                colorButton.setOnClickListener(new ColorPickClickListener(this, color, colorDialog));
                grid.addView(colorButton);
            }

            colorDialog.show();
        }


        /**
         * Reloads the current chapter and updates both the window title and the header; it uses
         * bibleDatabase and verseAdapter without creating them, so onCreate has to have run first.
         */
        public final void refreshVerses() {
            verses = bibleDatabase.getVerses(chapterId, chapterNumber);
            verseAdapter.verses = verses;
            verseAdapter.notifyDataSetChanged();
            if (bookName != null) {
                setTitle(bookName + " Chapter " + chapterNumber);
                chapterTitleView.setText(bookName + " " + chapterNumber);
            }
        }

         @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            int id = item.getItemId();
            if (id == R.id.book_mark) {
                showColorPickerDialog();
                return true;
            } else if(id ==  R.id.makeNote){
                startActivity(new Intent(this, NoteMainActivity.class));
                return true;
            } else if (id == R.id.rateApplication) {
                // The market: link needs a store app; when none resolves, the same intent is
                // retargeted to the https listing for a browser, and FLAG_ACTIVITY_NEW_TASK opens
                // it as a separate task.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=" + getApplicationContext().getPackageName()));
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    } else {
                        Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName()));
                        startActivity(intent);
                    }
                } catch (SecurityException ex) {
                    ex.printStackTrace();
                    Toast.makeText(this, "Permission Denied!", Toast.LENGTH_SHORT).show();
                } catch (ActivityNotFoundException ex) {
                    // No browser takes the web link either; the toast above has said so.
                }
                // Returning true marks the item as handled even when the store page could not be
                // opened.
                return true;
            } else {
                return super.onOptionsItemSelected(item);
            }
        }

        /**
         * Despite its name, position is a 0-based index into verses, checked by isValidPosition
         * before dialog_custom is inflated. The copy, share and bookmark buttons each get a
         * listener built with this activity, the position and the dialog; the dismiss listener and
         * the DialogWindowSizer show listener are attached before show so they apply to this
         * showing.
         */
        @Override
        public final void onChapterSelected(int position) {
            if (isValidPosition(position)) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                LayoutInflater inflater = getLayoutInflater();
                // With a null root the layout's own root parameters are dropped, and the
                // AlertDialog hosts the view.
                View dialogView = inflater.inflate(R.layout.dialog_custom, null);
                alertDialogBuilder.setView(dialogView);

                Button btnCopy = dialogView.findViewById(R.id.btnCopy);
                Button btnShare = dialogView.findViewById(R.id.btnShare);
                Button bookMarkNow = dialogView.findViewById(R.id.bookMarkNow);

                AlertDialog dialog = alertDialogBuilder.create();
                dialog.setOnDismissListener(new DialogDismissListener(this, 0));
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);

                btnCopy.setOnClickListener(new MenuCopyClickListener(this, position, dialog, 0));
                btnShare.setOnClickListener(new VerseShareClickListener(this, position, dialog, 0));
                bookMarkNow.setOnClickListener(new BookmarkVerseClickListener(this, position, dialog, 0));
                dialog.setOnShowListener(new DialogWindowSizer(this, dialog, position));
                dialog.show();
            } else {
                Log.e("VerseActivity", "Invalid item position: " + position);
            }
        }

        /**
         * The range is 0 to size minus 1: with 10 verses, 0 and 9 pass while 10 and -1 fail;
         * verses must be non-null.
         */
        public final boolean isValidPosition(int position) {
            return (position >= 0 && position < verses.size());
        }

        public final void showSnackbar(String message) {
            // The content root is the activity's own layout, so the snackbar appears at the bottom
            // of the screen.
            View view = findViewById(android.R.id.content);
            Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        }


        /**
         * Returning true displays the inflated menu.
         */
        @Override
        public boolean onCreateOptionsMenu(Menu menu) {
            getMenuInflater().inflate(R.menu.menu_bible_text, menu);
            return true;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Queued tasks still finish; the worker thread then ends.
            executor.shutdown();
        }
    }
