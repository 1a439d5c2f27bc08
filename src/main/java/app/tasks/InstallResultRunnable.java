package app.tasks;

import java.io.Serializable;

/**
 * Holds an install result code and diagnostics, and passes them on on whichever thread runs it.
 */
public final class InstallResultRunnable implements Runnable {
	public final androidx.profileinstaller.b_2 installer;
	public final int resultCode;
	public final Object diagnostics;
	public InstallResultRunnable(androidx.profileinstaller.b_2 installer, int resultCode, Serializable diagnostics) {
		this.installer = installer;
		this.resultCode = resultCode;
		this.diagnostics = diagnostics;
	}
	@Override
	public final void run() {
		this.installer.c.b(this.resultCode, this.diagnostics);
	}
}
