package app.tasks;

import androidx.profileinstaller.ProfileInstaller;

import java.io.Serializable;

/**
 * Holds an install result code and diagnostics, and passes them on on whichever thread runs it.
 */
public final class InstallResultRunnable implements Runnable {
	public final ProfileInstaller.DiagnosticsCallback installer;
	public final int resultCode;
	public final Object diagnostics;
	public InstallResultRunnable(ProfileInstaller.DiagnosticsCallback installer, int resultCode, Serializable diagnostics) {
		this.installer = installer;
		this.resultCode = resultCode;
		this.diagnostics = diagnostics;
	}
	@Override
	public final void run() {
		this.installer.onResultReceived(this.resultCode, this.diagnostics);
	}
}
