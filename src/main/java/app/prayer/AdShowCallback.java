package app.prayer;

import android.widget.Toast;

import admob.ActivityResult;

public final class AdShowCallback extends androidx.activity.result.c_2 {
	public final AdLoadCallback owner;
	public AdShowCallback(AdLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	public final void c() {
	}
	/**
	 * Only a failure to show is reported to the user.
	 */
	@Override
	public final void d(ActivityResult p1) {
		Toast.makeText(this.owner.activity, "Ad failed to show", 0).show();
	}
	/**
	 * Clears the activity's stored interstitial when this callback fires.
	 */
	@Override
	public final void e() {
		this.owner.activity.interstitialAd = null;
	}
}
