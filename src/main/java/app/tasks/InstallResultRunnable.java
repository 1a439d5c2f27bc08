/*
 * Carries a profile install result code and its diagnostics, then passes both to a
 * ProfileInstaller.DiagnosticsCallback when run. The callback therefore runs on whichever thread
 * or executor this runnable is handed to.
 */
package app.tasks;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

public final class InstallResultRunnable implements Runnable {
	public final ProfileInstaller.DiagnosticsCallback callback;
	public final int resultCode;
	public final Object diagnostics;
	public InstallResultRunnable(ProfileInstaller.DiagnosticsCallback callback, int resultCode, Serializable diagnostics) {
		this.callback = callback;
		this.resultCode = resultCode;
		this.diagnostics = diagnostics;
	}
	@Override
	public final void run() {
		this.callback.onResultReceived(this.resultCode, this.diagnostics);
	}
}
