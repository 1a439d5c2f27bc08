/*
 * Home-screen click listener where mode 0 opens NightActivity through launchActivity and any other
 * mode shares the text of the R.id.apps TextView as plain text through the system chooser, turning
 * failures into toasts.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.smart.missals.HomeScrollingActivity;
import com.smart.missals.NightActivity;
import com.smart.missals.R;

public final class ShareTextClickListener implements View.OnClickListener {

    public final HomeScrollingActivity activity;
    public final int mode;

    public ShareTextClickListener(final HomeScrollingActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.launchActivity(NightActivity.class);
                return;
            }
            default: {
                HomeScrollingActivity homeScrollingActivity = this.activity;
                // The cast assumes R.id.apps is a TextView in the current layout; its text is read
                // at click time.
                String text = ((TextView) homeScrollingActivity.findViewById(R.id.apps)).getText()
                        .toString();
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // Preset to the security message, since the empty SecurityException catch leaves
                // it unchanged; the other catches overwrite it, and success returns before any
                // toast.
                String message = "Security exception occurred while trying to share!";
                try {
                    // Wrapping the intent in createChooser shows the share picker titled "Share
                    // via".
                    homeScrollingActivity.startActivity(Intent.createChooser(intent, "Share via"));
                    return;
                } catch(ActivityNotFoundException e) {
                    message = "There are no apps installed to share text.";
                } catch(SecurityException e) {
                } catch(Exception e) {
                    e.printStackTrace();
                    message = "An unexpected error occurred.";
                }
                Toast.makeText(homeScrollingActivity, message, Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
