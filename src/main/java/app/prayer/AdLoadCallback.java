package app.prayer;

import com.smart.missals.prayers.PrayerActivity;

import admob.LoadAdError;

import handlers.PlanPageTask;

import interstitial.BaseAdCallback;
import interstitial.InterstitialAd2;

/**
 * Load callback for the prayer screen's interstitial. Both outcomes reach the UI through
 * runOnUiThread.
 */
public final class AdLoadCallback extends BaseAdCallback {
	public final PrayerActivity activity;
	public AdLoadCallback(PrayerActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onAdFailedToLoad(LoadAdError loadAdError) {
		this.activity.runOnUiThread(new AdLoadFailedRunnable(this, loadAdError));
	}
	/**
	 * The show callback is attached before the UI task is posted, so it is in place by then.
	 */
	@Override
	public final void onAdLoaded(Object obj) {
		InterstitialAd2 interstitialAd2 = (InterstitialAd2)obj;
		this.activity.interstitialAd = interstitialAd2;
		interstitialAd2.setFullScreenContentCallback(new AdShowCallback(this));
		this.activity.runOnUiThread(new PlanPageTask(4, this));
	}
}
