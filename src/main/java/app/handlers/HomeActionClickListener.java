/*
 * Starts one of three home screen actions chosen by type: 0 opens GameActivity, 1 opens this app's
 * Play Store listing, and any other value opens BenedictionActivity. The store path first tries a
 * market URI. If no activity handles it, the code logs, shows a toast and retries with the https
 * listing URL, while any other exception is only logged and toasted.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.smart.missals.BenedictionActivity;
import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.fiftyquestions.GameActivity;

/**
 *
 * Handles card views for home screen card views shortcuts.
 *
 */
public final class HomeActionClickListener implements View.OnClickListener {
    public final HomeScrollingActivity activity;
    public final int type;

    public HomeActionClickListener(HomeScrollingActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (type == 0) {
            activity.startActivity(new Intent(activity.getApplicationContext(), GameActivity.class));
        } else if (type == 1) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // Makes the store listing open in its own task instead of on this activity's back
                // stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Open this app's page in the Play Store
                intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                // Throws ActivityNotFoundException when nothing on the device handles the market
                // scheme, which sends control to the first catch.
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("RateApp", "Google Play Store app is not installed on the device.", e);
                // Handle the case where Google Play Store isn't installed
                Toast.makeText(activity, "Google Play Store app is not available. Please install it.", Toast.LENGTH_LONG).show();
                // Open the Play Store in a web browser instead
                String url = "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
                // This launch runs inside the catch block, so an exception it throws goes to the
                // caller and not to the catch below.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                // Reached for any other exception thrown in the try; no fallback launch is tried.
                Log.e("RateApp", "An unexpected error occurred while trying to open the Play Store.", e);
                Toast.makeText(activity, "An unexpected error occurred. Please try again.", Toast.LENGTH_LONG).show();
            }
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), BenedictionActivity.class));
        }
    }
}
