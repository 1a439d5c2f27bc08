/*
 * Lists every row of the texts table whose bookmark column is set, as Verse objects in a ListView,
 * and offers a menu action to clear them. onCreate queries the database once through
 * VerseDatabaseHelper, copies chosen columns by index into each Verse, and closes the cursor and
 * database before building the adapter. If no rows are found, it returns a message to the caller
 * with RESULT_OK and finishes. The clear menu item opens a confirmation dialog only while the
 * bookmarks list is non-empty, and hands the confirm and cancel buttons to DialogClickListener and
 * DialogButtonListener.
 */
package com.smart.missals.bible_nrsvce;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.bible.HighlightAdapter;
import app.bible.DialogButtonListener;
import app.bible.Verse;
import app.bible.VerseDatabaseHelper;

import com.smart.missals.R;

import java.util.ArrayList;

import app.handlers.ItemClickListener;

import app.bible.ui.DialogClickListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class RevisedHighligthMainActivity extends AppCompatActivity {
    public ArrayList<Verse> bookmarks;
    public ListView historyListView;
    public HighlightAdapter bookmarkAdapter;
    public VerseDatabaseHelper dbHelper;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_highligth_main);


        bookmarks = new ArrayList<>();
        dbHelper = new VerseDatabaseHelper(this);

        ArrayList<Verse> tempList = new ArrayList<>();

        SQLiteDatabase db = null;
        Cursor cursor = null;


        try {
            db = dbHelper.getReadableDatabase();


            if (db == null) {
                Log.e("DatabaseHelperClass", "Failed to get readable database.");
            } else {


                // SELECT * means the loop below reads columns by position, so indexes 0, 1, 6, 7,
                // 9 and 14 to 17 depend on the column order of the texts table; adding or
                // reordering columns shifts them.
                String query = "SELECT * FROM texts WHERE bookmark IS NOT NULL";
                cursor = db.rawQuery(query, null);
                if (cursor != null && cursor.moveToFirst()) {
                    do {
                        Verse verse = new Verse();
                        // A row whose column access throws IllegalArgumentException is logged and
                        // left out, and the loop moves on to the next row.
                        try {
                            verse.notes = cursor.getString(6);
                            verse.highlight = cursor.getString(7);
                            verse.bookColor = cursor.getString(9);
                            verse.chapterTitle = cursor.getString(14);
                            verse.totalVerses = cursor.getInt(15);
                            verse.shortTitle = cursor.getString(16);
                            verse.chapterId = cursor.getInt(0);
                            // position is set to 2 for every bookmarked verse, whatever the row
                            // holds.
                            verse.position = 2;
                            verse.bookName = cursor.getString(17);
                            verse.chapterNumber = cursor.getInt(1);

                            tempList.add(verse);
                        } catch (IllegalArgumentException e) {
                            Log.e("DatabaseHelperClass", "Error accessing column. Check column names and data types: " + e.getMessage(), e);
                        }
                    } while (cursor.moveToNext());
                } else {
                    Log.d("DatabaseHelperClass", "No bookmarks found or cursor is null.");
                }
            }

        } catch (SQLiteException e) {
            // Query errors are logged, not thrown, so the screen carries on with whatever rows
            // were collected before the failure, possibly none.
            Log.e("DatabaseHelperClass", "SQL Exception during query execution: " + e.getMessage(), e);

        } catch (Exception e) {
            Log.e("DatabaseHelperClass", "An unexpected error occurred: " + e.getMessage(), e);

        } finally {

            // Closing happens in finally, so the cursor and then the database are released after
            // success and after each caught error. Each close has its own try, so a failure
            // closing the cursor still lets the database close.
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing cursor: " + e.getMessage(), e);
                }
            }
            if (db != null) {
                try {
                    db.close();
                } catch (Exception e) {
                    Log.e("DatabaseHelperClass", "Error closing database: " + e.getMessage(), e);
                }
            }
        }

        bookmarks = tempList;  // Update 'bookmarks' with the data from tempList
        historyListView = findViewById(R.id.historyRecycle);


        setTitle("Highlight Chapters");


        bookmarkAdapter = new HighlightAdapter(this, bookmarks);


        TextView textView = findViewById(R.id.favorite);

        // With no rows, the action bar is hidden and the caller receives RESULT_OK along with the
        // keyName message.
        if (bookmarks.isEmpty()) {
            textView.setText(R.string.history);
            if (getSupportActionBar() != null)
            {
                getSupportActionBar().hide();}
            Intent resultIntent = new Intent();
            resultIntent.putExtra("keyName", "No Bookmark Chapter Added, Try And Now");
            setResult(RESULT_OK, resultIntent);
            // finish() does not end onCreate, so the adapter, overscroll and click listener below
            // are still set up on the empty list.
            finish();
        } else {
            textView.setText(null);

        }

        historyListView.setAdapter(bookmarkAdapter);
        bookmarkAdapter.notifyDataSetChanged();
        OverScrollDecoratorHelper.setUpOverScroll(historyListView);


        historyListView.setOnItemClickListener(new ItemClickListener(this,1));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();

        inflater.inflate(R.menu.history, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.clear:
                // The dialog opens only for a non-empty list; otherwise a toast is shown and
                // nothing is cleared.
                if (bookmarks.size() > 0) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this, R.style.rate_brand));
                    final TextView title = new TextView(this.getApplicationContext());
                    title.setBackgroundColor(Color.parseColor("#505050"));
                    title.setText(R.string.clear_this);
                    title.setPadding(20, 20, 20, 20);
                    title.setTextSize(18);
                    title.setTextColor(Color.parseColor("#ffffff"));

                    builder.setCustomTitle(title);
                    // The dialog cannot be cancelled, so the back button and taps outside it do
                    // not dismiss it; only Clear or Cancel close it.
                    builder.setCancelable(false);
                    builder.setMessage("Do you want to Clear history or Leave it? \nOnce cleared it cannot be undone!");
                    builder.setPositiveButton("Clear", new DialogClickListener(1, this));
                    builder.setNegativeButton("Cancel", new DialogButtonListener(0));

                    // The width is changed after show(), once the dialog's window exists; the
                    // copied attributes keep the rest of its layout.
                    AlertDialog alertDialog = builder.show();
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
                    layoutParams.copyFrom(alertDialog.getWindow().getAttributes());
                    int displayWidth = displayMetrics.widthPixels;
                    // Half the screen width: on a display 1080 pixels wide, the dialog is 540
                    // pixels wide.
                    layoutParams.width = (int) (displayWidth * 0.5f);
                    alertDialog.getWindow().setAttributes(layoutParams);
                } else {
                    Toast.makeText(this, "No History Added, Make A Calculation", Toast.LENGTH_LONG).show();
                }
                return true;

            default:
                // Items other than clear fall through to the default handling.
                return super.onOptionsItemSelected(item);

        }

    }


}
