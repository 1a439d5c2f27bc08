/*
 * Home-screen click listener: mode 0 opens ReadingListActivity, and any other mode opens a fixed
 * app's store listing, falling back from the store app's market URI to the web store page when
 * nothing can handle the first.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.vigil.ReadingListActivity;

public final class ReadingListClickListener implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    public final int mode;

    public ReadingListClickListener(final HomeScrollingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                HomeScrollingActivity homeScrollingActivity = this.activity;
                homeScrollingActivity.startActivity(new Intent(homeScrollingActivity, ReadingListActivity.class));
                return;
            }
            default: {
                HomeScrollingActivity homeScrollingActivity = this.activity;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // NEW_TASK, so the listing opens in its own task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setData(Uri.parse("market://details?id=com.example.bible"));
                    // resolveActivity checks ahead of time whether any installed activity accepts
                    // the market URI; when none does, the toast appears and the data is swapped to
                    // the https page, which a browser can open.
                    if(intent.resolveActivity(homeScrollingActivity.getPackageManager()) == null) {
                        Toast.makeText(homeScrollingActivity, "No application found to handle this action.", Toast.LENGTH_SHORT).show();
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.example.bible"));
                    }

                    // Only SecurityException is caught around startActivity; an
                    // ActivityNotFoundException from the fallback would propagate.
                    homeScrollingActivity.startActivity(intent);
                }
                catch(SecurityException e) {
                    e.printStackTrace();
                    Toast.makeText(homeScrollingActivity, "Permission Denied!", Toast.LENGTH_SHORT).show();
                    return;
                }

                return;
            }
        }
    }
}
