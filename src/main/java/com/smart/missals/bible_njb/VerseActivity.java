/*
 * Shows the verses of one chapter, read from bible.db into a RecyclerView. The chapter is held in
 * the shared fields chapterId and chapterNumber. The listener objects wired in onCreate read and
 * change those fields, then call refreshVerses to query again and reset the title. onCreate picks
 * the chapter from one of three intent key sets, loads it, scrolls to an optional target verse and
 * queues a ChapterLoadTask on a single-thread executor, which onDestroy shuts down. A tapped row
 * reaches onChapterSelected, because the adapter gets this activity as its listener; that method
 * records positionId and builds the verse dialog.
 */
package com.smart.missals.bible_njb;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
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

import com.smart.missals.R;
import com.smart.missals.bible_njb.completed.ProgressActivity;
import com.smart.missals.note.NoteMainActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.bible.Verse;
import app.bible.VerseAdapter;
import app.bible.VerseDatabaseHelper;
import app.bible.VerseScrollListener;
import app.bible.handlers.BackgroundColorClickListener;
import app.bible.handlers.BookmarkVerseClickListener;
import app.bible.handlers.DialogActionClickListener;
import app.bible.handlers.DialogShowListener;
import app.bible.handlers.HighlightClickListener;
import app.bible.handlers.ScrollToVerseRunnable;
import app.bible.handlers.VerseResult;
import app.bible.ui.BottomSpacingDecoration;
import app.handlers.ButtonClickListener;
import app.handlers.ChapterMenuClickListener;
import app.handlers.MenuClickListener;
import app.handlers.MultiActionClickListener2;
import app.tasks.ChapterLoadTask;
import completion.VerseCompletionHelper;
import listeners.BookSelectListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Shows the verses of one NJB chapter. A tapped verse opens a copy, share, bookmark and highlight
 * dialog. The title is "<book> Chapter <n>", which the chapter buttons read back.
 */
public class VerseActivity extends AppCompatActivity implements BookSelectListener {

    /**
     * Opened on the named file "bible.db"; onCreate and refreshVerses both query it with chapterId
     * and chapterNumber.
     */
    public VerseDatabaseHelper dbHelper;
    /**
     * The current chapter's verses, where a list index equals the adapter position; refreshVerses
     * replaces this list rather than changing it in place.
     */
    public ArrayList<Verse> verses;
    public RecyclerView verseRecyclerView;
    public VerseAdapter verseAdapter;
    public ImageButton prevChapterButton, nextChapterButton, colorPickerButton, completionButton;
    public Button markAsCompletedButton;
    public TextView chapterTitleView;
    public RelativeLayout verseParentLayout;
    /**
     * Book key passed to getVerses; it is -1 when the matching intent key is present but holds no
     * int, and 0 when no key set matched.
     */
    public int chapterId;
    public int chapterNumber;
    public int totalChapters;
    public String bookName;
    /**
     * The verse number of the verse whose dialog is open; stored with a highlight.
     */
    public int positionId;
    /**
     * Single worker thread for ChapterLoadTask, created in onCreate and shut down in onDestroy.
     */
    public ExecutorService executor;
    /**
     * Assigned before the load task is queued, so the field is set by the time the task runs.
     */
    public VerseCompletionHelper completionHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verse);

        colorPickerButton = findViewById(R.id.colorPicker);
        chapterTitleView = findViewById(R.id.chapterNameAndVerse);
        verseRecyclerView = findViewById(R.id.verseRecyclerView);
        prevChapterButton = findViewById(R.id.prevChapterButton);
        nextChapterButton = findViewById(R.id.nextChapterButton);
        verseParentLayout = findViewById(R.id.verseParentLayout);
        markAsCompletedButton = findViewById(R.id.markAsCompletedButton);
        completionButton = findViewById(R.id.completionButton);

        dbHelper = new VerseDatabaseHelper(this, "bible.db");

        // The chapter grid, the bookmarks and the search each send their own keys. The target
        // verse (1-based) is scrolled to once the list is shown.
        Intent intent = getIntent();
        // -1 means "no verse to scroll to"; only the bookmark and search key sets replace it.
        int targetVerse = -1;
        // The first key set carries no verse, so the list opens at its top.
        if (intent.hasExtra("chapter_id") && intent.hasExtra("book_name")) {
            chapterId = intent.getIntExtra("chapter_id", -1);
            chapterNumber = intent.getIntExtra("position", -1);
            bookName = intent.getStringExtra("book_name");
            totalChapters = intent.getIntExtra("total_chapters", -1);
        } else if (intent.hasExtra("chapter_ids") && intent.hasExtra("book_names")) {
            // A bookmark sends its verse number as "verse_positions" and its chapter as
            // "positions".
            chapterId = intent.getIntExtra("chapter_ids", -1);
            chapterNumber = intent.getIntExtra("positions", -1);
            targetVerse = intent.getIntExtra("verse_positions", -1);
            bookName = intent.getStringExtra("book_names");
            totalChapters = intent.getIntExtra("total_chapters", -1);
        } else if (intent.hasExtra("CHAPTER_ID") && intent.hasExtra("CHAPTER_NAME")) {
            chapterId = intent.getIntExtra("CHAPTER_ID", -1);
            bookName = intent.getStringExtra("CHAPTER_NAME");
            chapterNumber = intent.getIntExtra("VERSE_POSITION", -1);
            targetVerse = intent.getIntExtra("POSITION", -1);
            totalChapters = VerseResult.chapterCountForBook(chapterId);
        } else {
            Log.e("VerseActivity", "No valid intent data.");
            Toast.makeText(this, "Error: Unable to retrieve data.", Toast.LENGTH_SHORT).show();
        }

        // The verses are read on the UI thread before the adapter exists, so the first layout
        // already has every row.
        verses = dbHelper.getVerses(chapterId, chapterNumber);
        verseAdapter = new VerseAdapter(this, verses, this);
        verseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        verseRecyclerView.setAdapter(verseAdapter);
        // 20 dp converted to pixels; on a screen with density 2.0 this gives 40 px of spacing.
        verseRecyclerView.addItemDecoration(new BottomSpacingDecoration((int) (20 * getResources().getDisplayMetrics().density)));
        OverScrollDecoratorHelper.setUpOverScroll(verseRecyclerView, OverScrollDecoratorHelper.ORIENTATION_VERTICAL);
        showTitle();

        // targetVerse is 1-based, so only 1 to verses.size() are valid; for example, verse 5 of a
        // 30-verse chapter scrolls to index 4, while 0 or -1 skips scrolling.
        if (targetVerse > 0 && targetVerse <= verses.size()) {
            // The immediate scroll places the row at once, and the posted runnable runs later on
            // the UI thread, after onCreate has returned.
            verseRecyclerView.scrollToPosition(targetVerse - 1);
            verseRecyclerView.post(new ScrollToVerseRunnable(this, targetVerse - 1));
        }

        // The integer passed to each shared listener class selects which of its actions it runs
        // for this screen.
        prevChapterButton.setOnClickListener(new MultiActionClickListener2(4, this));
        nextChapterButton.setOnClickListener(new ButtonClickListener(1, this));
        colorPickerButton.setOnClickListener(new ChapterMenuClickListener(2, this));
        completionButton.setOnClickListener(v -> startActivity(new Intent(this, ProgressActivity.class)));
        verseRecyclerView.addOnScrollListener(new VerseScrollListener(markAsCompletedButton, new MenuClickListener(2, this)));

        // The helper and the executor are both created before the task is queued.
        completionHelper = new VerseCompletionHelper(this);
        executor = Executors.newSingleThreadExecutor();
        executor.execute(new ChapterLoadTask(2, this));
    }

    public final void showTitle() {
        // Only setTitle's "<book> Chapter <n>" form is read back; chapterTitleView shows the
        // shorter "<book> <n>".
        setTitle(bookName + " Chapter " + chapterNumber);
        chapterTitleView.setText(bookName + " " + chapterNumber);
    }

    /**
     * Reloads the verses of chapterNumber into the adapter, after the chapter buttons change it.
     */
    public final void refreshVerses() {
        verses = dbHelper.getVerses(chapterId, chapterNumber);
        // The adapter keeps its own reference, so it must be pointed at the new list;
        // notifyDataSetChanged then redraws every row.
        verseAdapter.verses = verses;
        verseAdapter.notifyDataSetChanged();
        showTitle();
    }

    /**
     * The colour button: a picker of four reading backgrounds.
     */
    public final void showColorPicker() {
        // A new dialog is built on every call; nothing is kept between openings.
        Dialog colorDialog = new Dialog(this);
        colorDialog.setContentView(R.layout.dialog_color_picker);
        colorDialog.setTitle("Select a Color");
        colorDialog.setCanceledOnTouchOutside(true);
        // A transparent window with a dim amount of 0 leaves the verses visible and undimmed
        // behind the picker.
        colorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParams = colorDialog.getWindow().getAttributes();
        layoutParams.dimAmount = 0f;
        colorDialog.getWindow().setAttributes(layoutParams);

        HorizontalScrollView colorScrollView = colorDialog.findViewById(R.id.colorPickerScrollView);
        GridLayout grid = colorDialog.findViewById(R.id.colorPickerGrid);
        // If the layout lacks either view, the method logs and returns without showing the dialog.
        if (grid == null || colorScrollView == null) {
            Log.e("ColorPickerDialog", "HorizontalScrollView or GridLayout not found");
            return;
        }
        String[] colors = {"#242424", "#282828", "#1c1c1c", "#ffffff"};
        // Clears any children declared in the layout, so the grid holds only the buttons added
        // below; one column per colour keeps them in a single row.
        grid.removeAllViews();
        grid.setColumnCount(colors.length);
        for (String color : colors) {
            Button colorButton = new Button(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(Color.parseColor(color));
            colorButton.setBackground(shape);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Fixed pixel sizes, not scaled by screen density.
            params.width = 170;
            params.height = 170;
            params.setMargins(16, 16, 16, 16);
            colorButton.setLayoutParams(params);
            // Each button's listener gets its own colour string and the dialog, so it can apply
            // the colour and close the picker.
            colorButton.setOnClickListener(new BackgroundColorClickListener(this, color, colorDialog));
            grid.addView(colorButton);
        }
        colorDialog.show();
    }

    /**
     * A tapped verse: copy, share, bookmark and highlight in a dialog under its row.
     */
    @Override
    public final void onChapterSelected(int position) {
        // Rejects a position outside the current list, which can happen if a tap arrives after the
        // list has been replaced.
        if (!isValidPosition(position)) {
            Log.e("VerseActivity", "Invalid item position: " + position);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_custom_njb, null);
        builder.setView(dialogView);

        Button btnCopy = dialogView.findViewById(R.id.btnCopy);
        Button btnShare = dialogView.findViewById(R.id.btnShare);
        Button btnBookmark = dialogView.findViewById(R.id.bookMarkNow);
        Button btnHighlight = dialogView.findViewById(R.id.btnHighlight);

        AlertDialog dialog = builder.create();
        // Fires however the dialog closes (button, outside tap or back), so the row selection is
        // always cleared.
        dialog.setOnDismissListener(d -> verseAdapter.clearSelection());
        dialog.setCanceledOnTouchOutside(true);

        Verse verse = verses.get(position);
        // Stores the verse's own number, not the list index; these are the same only if the list
        // starts at verse 1 with no gaps.
        positionId = verse.position;
        // A null highlight means the verse is not highlighted, so the button offers to highlight
        // it.
        btnHighlight.setText(verse.highlight == null ? "Highlight" : "Unhighlight");

        btnCopy.setOnClickListener(v -> copyVerse(position, dialog));
        // Mode 0 of DialogActionClickListener is the share action; the listener closes the dialog
        // through the reference it is given.
        btnShare.setOnClickListener(new DialogActionClickListener(this, position, dialog, 0));
        btnBookmark.setOnClickListener(new BookmarkVerseClickListener(position, dialog, this));
        btnHighlight.setOnClickListener(new HighlightClickListener(this, position, verse.verseId, btnHighlight));
        dialog.setOnShowListener(new DialogShowListener(position, dialog, this));
        dialog.show();
    }

    /**
     * Copies "<book> <chapter>: <verse>" and the verse text to the clipboard.
     */
    public final void copyVerse(int position, Dialog dialog) {
        Verse verse = verses.get(position);
        // For example, book "Genesis", chapter 1 and verse 3 give "Genesis 1: 3" followed by a
        // newline and the verse text.
        String copiedText = bookName + " " + chapterNumber + ": " + verse.position + "\n" + verse.text;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.copied_text_label), copiedText));
        showToast("Text copied to clipboard");
        dialog.dismiss();
    }

    public final boolean isValidPosition(int position) {
        // Valid indices run from 0 to size minus 1, so an empty list rejects every position.
        return position >= 0 && position < verses.size();
    }

    public final void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bible_text, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The menu item with id book_mark opens the colour picker, not the bookmarks.
        if (id == R.id.book_mark) {
            showColorPicker();
            return true;
        } else if (id == R.id.makeNote) {
            startActivity(new Intent(this, NoteMainActivity.class));
            return true;
        } else if (id == R.id.rateApplication) {
            // Tries the store app's market scheme first and falls back to the web store page if no
            // app resolves it. The try/catch covers the case where nothing can open either link.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            if (intent.resolveActivity(getPackageManager()) == null) {
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
            }
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Queued tasks still finish; the worker thread then ends.
        executor.shutdown();
    }
}
