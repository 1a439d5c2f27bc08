/*
 * Full-screen callback attached to each loaded interstitial. Dismissal does nothing, a failure to
 * show gives a toast, and a shown ad clears activity.interstitialAd so the activity no longer
 * holds it.
 */
package app.prayer;

import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class AdShowCallback extends FullScreenContentCallback {
	public final AdLoadCallback owner;
	public AdShowCallback(AdLoadCallback owner) {
		this.owner = owner;
	}
	@Override
	public final void onAdDismissedFullScreenContent() {
	}
	@Override
	public final void onAdFailedToShowFullScreenContent(AdError adError) {
		Toast.makeText(this.owner.activity, "Ad failed to show", Toast.LENGTH_SHORT).show();
	}
	@Override
	public final void onAdShowedFullScreenContent() {
		this.owner.activity.interstitialAd = null;
	}
}
