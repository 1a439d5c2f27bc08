/*
 * Shows a short toast with the load error's message on the parent callback's activity.
 * AdLoadCallback posts it to the UI thread, where the toast is created.
 */
package app.prayer;

import android.widget.Toast;

import com.google.android.gms.ads.LoadAdError;

public final class AdLoadFailedRunnable implements Runnable {
	public final AdLoadCallback parent;
	public final LoadAdError error;
	public AdLoadFailedRunnable(AdLoadCallback parent, LoadAdError error) {
		this.parent = parent;
		this.error = error;
	}
	@Override
	public final void run() {
		Toast.makeText(this.parent.activity, "Failed to load ad: " + error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
