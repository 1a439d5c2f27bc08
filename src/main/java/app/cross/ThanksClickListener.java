package app.cross;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ThanksClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Duration 0 is Snackbar.LENGTH_LONG, not a millisecond count.
        Snackbar snackbar = Snackbar.make(v, "Thanks For Praying", 0);
        snackbar.show();
    }
}
