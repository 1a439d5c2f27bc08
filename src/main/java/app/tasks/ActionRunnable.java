/*
 * Runnable whose kind selects one action, casting the stored context to the activity that kind
 * expects. A context of another type throws ClassCastException. Kind 0 writes the profile through
 * ProfileInstaller. Kind 1 loads the policy page into Terms' web view, and kind 2 marks the
 * current chapter completed. Kind 3 starts RevisedProgressActivity, and kind 4 shows a fetch error
 * toast. Any other kind sets an invalid audio source status and releases the player.
 */
package app.tasks;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstaller;

import com.smart.missals.Terms;
import com.smart.missals.bible.VerseActivity;
import com.smart.missals.bible_nrsvce.RevisedVerseActivity;
import com.smart.missals.bible_nrsvce.completed.RevisedProgressActivity;
import com.smart.missals.bible_nrsvce.completed.StoryActivity;
import com.smart.missals.cross.AudioStationsActivity;

import alerts.DatabaseErrorTask;

public final class ActionRunnable implements Runnable {
	public final int kind;
	public final Context context;
	public ActionRunnable(Context context, int kind) {
		this.kind = kind;
		this.context = context;
	}
	@Override
	public final void run() {
		switch (kind) {
			default: { /* AudioStationsActivity */
				final AudioStationsActivity activity = (AudioStationsActivity)context;
				activity.statusText.setText("Invalid audio source");
				activity.releasePlayer();
				break;
			}
			case 4: { /* StoryActivity */
				final StoryActivity activity = (StoryActivity)context;
				Toast.makeText(activity, "Error fetching books.", Toast.LENGTH_SHORT).show();
				break;
			}
			case 0: {
				ProfileInstaller.writeProfile(context);
				break;
			}
			case 3: { /* RevisedVerseActivity */
				final RevisedVerseActivity activity = (RevisedVerseActivity)context;
				activity.startActivity(new Intent(activity, RevisedProgressActivity.class));
				break;
			}
			case 2: { /* VerseActivity */
				final VerseActivity activity = (VerseActivity)context;
				try {
					Runnable uiTask;
					// Only a chapter whose completion status is 0 is updated, setting isCompleted
					// to 1 on the chapters row matching bookName and chapterNumber. An already
					// completed chapter gets an AlreadyCompletedToastTask instead. Either task is
					// posted with runOnUiThread.
					if (activity.completionHelper.getCompletionStatus(activity.chapterNumber, activity.bookName) == 0) {
						final SQLiteDatabase writableDatabase = activity.completionHelper.getWritableDatabase();
						final ContentValues contentValues = new ContentValues();
						contentValues.put("isCompleted", Integer.valueOf(1));
						writableDatabase.update("chapters", contentValues, "bookName = ? AND chapterNumber = ?", new String[] { activity.bookName, String.valueOf(activity.chapterNumber) });
						writableDatabase.close();
						uiTask = new ScreenUpdateTask(4, activity);
					}
					else {
						uiTask = new AlreadyCompletedToastTask(2, activity);
					}
					activity.runOnUiThread(uiTask);
				}
				catch (Exception ex) {
					Log.e("DatabaseError", "Error during database operation", ex);
					activity.runOnUiThread(new DatabaseErrorTask(3, activity));
				}
				break;
			}
			case 1: { /* Terms */
				final Terms activity = (Terms)context;
				activity.webView.loadUrl("https://app-policy.example/privacy-policy");
				break;
			}
		}
	}
}
