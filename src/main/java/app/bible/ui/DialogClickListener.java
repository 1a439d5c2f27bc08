/*
 * Serves three dialogs, chosen by type, and casts target to the class that type expects. Type 1
 * clears every highlight bookmark in the texts table and opens RevisedBookActivity. Type 0 deletes
 * every saved bookmark and opens BookActivity. Any other type reads which as the index of a
 * playback speed for GloriousActivityInVideo, applies that speed and saves it. If target does not
 * match the type, the cast throws ClassCastException.
 */
package app.bible.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import com.smart.missals.bible.BookActivity;
import com.smart.missals.bible.BookmarkDialogListener;
import com.smart.missals.bible.ConfirmDeleteDialog;
import com.smart.missals.bible_nrsvce.RevisedBookActivity;
import com.smart.missals.bible_nrsvce.RevisedHighligthMainActivity;
import com.smart.missals.rosary.GloriousActivityInVideo;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Declared as Object so one class can carry any of the three targets; type decides which class
     * it must be.
     */
    public final Object target;
    public final int type;

    public DialogClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {
            case 1:

                RevisedHighligthMainActivity highlightsActivity = (RevisedHighligthMainActivity) target;

                SQLiteOpenHelper dbHelper = highlightsActivity.dbHelper;
                // Only SQLiteException is caught and logged. After such a failure the list stays as
                // it is and no success is shown, so the screen and the table agree.
                try {
                    SQLiteDatabase db = dbHelper.getWritableDatabase();
                    // Nulls only the bookmark column and keeps the texts. The row count is not
                    // checked, so an empty set of bookmarks still reaches the success message.
                    db.execSQL("UPDATE texts SET bookmark = NULL WHERE bookmark IS NOT NULL");
                    db.close();
                } catch (SQLiteException e) {
                    Log.e("DatabaseHelperClass", "SQL Exception during clearAllNotNullBookmarks: " + e.getMessage(), e);
                    return;
                }

                // Cleared only after the update succeeds, so the list on screen matches the table.
                highlightsActivity.bookmarks.clear();
                highlightsActivity.bookmarkAdapter.notifyDataSetChanged();

                Toast.makeText(highlightsActivity, "You Have Successfully Cleared History", Toast.LENGTH_SHORT).show();

                // The highlights activity is not finished here, so it stays under
                // RevisedBookActivity in the back stack.
                dialog.dismiss();
                Intent intent = new Intent(highlightsActivity, RevisedBookActivity.class);
                highlightsActivity.startActivity(intent);
                break;
            default:
                GloriousActivityInVideo videoActivity = (GloriousActivityInVideo) target;
                float speed;

                // Maps the index to a speed in steps of 0.1, where 0 gives 0.7, 3 gives 1.0 and 6
                // gives 1.3. Any other value, including the negative codes used for dialog
                // buttons, falls back to 1.0.
                switch (which) {
                    case 0:
                        speed = 0.7f;
                        // %s formats the float with Float.toString, so 0.7f becomes "0.7x".
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 1:
                        speed = 0.8f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 2:
                        speed = 0.9f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 3:
                        speed = 1.0f; // Default speed
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 4:
                        speed = 1.1f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 5:
                        speed = 1.2f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    case 6:
                        speed = 1.3f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                    default:
                        speed = 1.0f;
                        videoActivity.speedButton.setText(String.format("%sx", speed));
                        break;
                }

                // The speed is stored on the activity and passed to the player before the label is
                // set, keeping all three in step.
                videoActivity.playbackSpeed = speed;
                videoActivity.applyPlaybackSpeed(speed);
                videoActivity.speedButton.setText(String.format("%sx", speed));

                // Stored as a float under "PlaybackSpeed" in "PlaybackSettings"; the saved value
                // is always the speed just applied.
                SharedPreferences settingsPrefs = videoActivity.getSharedPreferences("PlaybackSettings", Context.MODE_PRIVATE);
                SharedPreferences.Editor settingsEditor = settingsPrefs.edit();
                settingsEditor.putFloat("PlaybackSpeed", speed);
                settingsEditor.apply();

                dialog.dismiss();
                break;
            case 0:

                ConfirmDeleteDialog deleteDialog = (ConfirmDeleteDialog) target;

                ConfirmDeleteDialog.ConfirmDeleteListener listener = deleteDialog.listener;
                // With a null listener no rows are deleted, but BookActivity still opens.
                if (listener != null) {

                    BookmarkDialogListener bookmarkDialogListener = (BookmarkDialogListener) listener;

                    SQLiteDatabase db = bookmarkDialogListener.activity.databaseHelper.getWritableDatabase();
                    // A null where clause removes every row from the bookmarks table.
                    db.delete("bookmarks", null, null);
                    db.close();
                }

                // The fragment must still be attached so that getActivity gives the Intent a
                // context.
                deleteDialog.startActivity(new Intent(deleteDialog.getActivity(), BookActivity.class));
                break;
        }
    }
}
