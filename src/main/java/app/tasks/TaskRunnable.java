package app.tasks;

import com.smart.missals.bible_njb.completed.ProgressActivity;

import java.util.ArrayList;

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
		// Every kind takes the ProgressActivity branch, so target must be a ProgressActivity.
		switch (kind) {
			default: /*ProgressActivity*/ {
					final ProgressActivity activity = (ProgressActivity) target; 
					// The adapter and the click listener share the same item list.
					final ArrayList items = (ArrayList) payload;
					activity.progressAdapter = new ProgressAdapter(activity, items);
					activity.listView.setAdapter(activity.progressAdapter);
					activity.listView.setOnItemClickListener(new ProgressItemClickListener(activity, items));
				}
				break;
		}
	}
}
