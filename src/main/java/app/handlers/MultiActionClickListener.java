/*
 * Click listener whose mode picks one of four actions on an untyped target: opening a donation
 * link, dismissing a dialog, leaving a novena screen for home with an interstitial ad shown first
 * when one is loaded, or finishing the activity behind a reading list adapter. The target must be
 * the type the mode casts to.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.smart.missals.DonateActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.novena.NovenaDetailActivity;
import novenaads.NovenaAdCallback;
import app.reading.ReadingListViewAdapter;

public final class MultiActionClickListener implements View.OnClickListener {

    public final int mode;
    public final Object target;

    public MultiActionClickListener(final int mode, final Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                DonateActivity donateActivity = (DonateActivity) this.target;
                donateActivity.openDonationLink(
                        "https://www.paypal.com/ncp/payment/PAYMENT_LINK_ID_1");
                return;
            }
            case 1: {
                AlertDialog alertDialog = (AlertDialog) this.target;
                alertDialog.dismiss();
                return;
            }
            case 2: {
                NovenaDetailActivity novenaDetailActivity =
                        (NovenaDetailActivity) this.target;
                InterstitialAd interstitialAd = novenaDetailActivity.interstitialAd;
                if(interstitialAd != null) {
                    // When an ad exists, the method returns after attaching NovenaAdCallback, and
                    // the home screen is not started here.
                    interstitialAd.show(novenaDetailActivity);
                    novenaDetailActivity.interstitialAd.setFullScreenContentCallback(
                            new NovenaAdCallback(novenaDetailActivity));
                    return;
                }
                // Without a loaded ad it goes straight to HomeScrollingActivity and finishes the
                // novena screen, so it leaves the back stack.
                novenaDetailActivity.startActivity(
                        new Intent(novenaDetailActivity.getBaseContext(), HomeScrollingActivity.class));
                novenaDetailActivity.finish();
                return;
            }
            default: {
                ReadingListViewAdapter readingListViewAdapter = (ReadingListViewAdapter) this.target;
                Context context = readingListViewAdapter.context;
                // The adapter's context can be any Context; only an Activity can be finished, so
                // other contexts just log a warning.
                if(context instanceof Activity) {
                    ((Activity) context).finish();
                    return;
                }
                Log.w("ReadingListViewAdapter", "Invalid context for finishing activity.");
            }
        }
    }
}
