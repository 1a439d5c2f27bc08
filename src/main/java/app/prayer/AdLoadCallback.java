/*
 * Receives the result of loading an interstitial ad for a PrayerActivity. A failure posts an
 * AdLoadFailedRunnable to the UI thread. A loaded ad is stored in the activity's interstitialAd
 * field and given an AdShowCallback, and then a PlanPageTask of kind 4 is posted to the UI thread.
 */
package app.prayer;

import com.smart.missals.prayers.PrayerActivity;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import handlers.PlanPageTask;

public final class AdLoadCallback extends InterstitialAdLoadCallback {
	public final PrayerActivity activity;
	public AdLoadCallback(PrayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
		this.activity.runOnUiThread(new AdLoadFailedRunnable(this, loadAdError));
	}
	@Override
	public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
		this.activity.interstitialAd = interstitialAd;
		interstitialAd.setFullScreenContentCallback(new AdShowCallback(this));
		this.activity.runOnUiThread(new PlanPageTask(4, this));
	}
}
