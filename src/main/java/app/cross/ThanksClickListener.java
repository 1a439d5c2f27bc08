/*
 * Click handler that shows a long "Thanks For Praying" snackbar anchored to the clicked view.
 */
package app.cross;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class ThanksClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        Snackbar.make(v, "Thanks For Praying", Snackbar.LENGTH_LONG).show();
    }
}
