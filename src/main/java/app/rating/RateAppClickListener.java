/*
 * Click listener dispatched by code. Only code 1 has an action, and it takes its Context from the
 * ReadingListViewAdapter passed as target; other codes do nothing.
 */
package app.rating;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.reading.ReadingListViewAdapter;

/**
 * "Rate" buttons. Code 1: the missal of the day's rateAppNow button opens this app's store listing,
 * or its web page when no store app is there.
 */
public final class RateAppClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public RateAppClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (code) {
            case 1: {
                Context context = ((ReadingListViewAdapter) target).context;
                try {
                    // The market scheme is handled by an installed store app; when no app handles
                    // it, startActivity throws ActivityNotFoundException.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    Log.e("RateApp", "Google Play Store app is not installed on the device.", e);
                    Toast.makeText(context, "Google Play Store app is not available. Please install it.", Toast.LENGTH_LONG).show();
                    // The fallback opens the same package's listing over HTTPS, after logging an
                    // error and showing a long toast.
                    context.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
                }
                break;
            }
        }
    }
}
