/*
 * Runnable whose kind decides how its untyped target and payload are cast. Kind 0 takes a
 * ProfileInstallerInitializer and a Context and schedules a CompletionAndPageTask of kind 2 on the
 * main looper. Every other kind takes a ProgressActivity and an ArrayList of items. It builds a
 * ProgressAdapter for the activity's list view and attaches a ProgressItemClickListener over the
 * same items.
 */
package app.tasks;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.smart.missals.bible_njb.completed.ProgressActivity;

import java.util.ArrayList;
import java.util.Random;

import app.handlers.CompletionAndPageTask;

import progress.ProgressAdapter;
import progress.ProgressItemClickListener;

public final class TaskRunnable implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;
	public TaskRunnable(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	@Override
	public final void run() {
		switch (kind) {
			default: /*ProgressActivity*/ {
					final ProgressActivity activity = (ProgressActivity) target; 
					final ArrayList items = (ArrayList) payload;
					activity.progressAdapter = new ProgressAdapter(activity, items);
					activity.listView.setAdapter(activity.progressAdapter);
					activity.listView.setOnItemClickListener(new ProgressItemClickListener(activity, items));
				}
				break;
			case 0: { /* ProfileInstallerInitializer */
					final ProfileInstallerInitializer initializer = (ProfileInstallerInitializer) target;
					final Context context = (Context)payload;
					Handler handler;
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
						handler = Handler.createAsync(Looper.getMainLooper());
					}
					else {
						handler = new Handler(Looper.getMainLooper());
					}
					// Math.max(1000, 1) is 1000, so the random extra delay is 0 to 999 ms and the
					// task runs 5000 to 5999 ms after posting.
					final int extraDelay = new Random().nextInt(Math.max(1000, 1));
					handler.postDelayed(new CompletionAndPageTask(2, context), 5000L + extraDelay);
				}
				break;
		}
	}
}
