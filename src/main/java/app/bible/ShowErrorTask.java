package app.bible;

import android.view.View;
import android.widget.Toast;

import com.smart.missals.bible_nrsvce.RevisedSearchActivity;

/**
 * Shows a Toast and changes a view, so this must be run on the main thread.
 */
public final class ShowErrorTask implements Runnable{
    public final RevisedSearchActivity activity;
    public final Exception error;

    public ShowErrorTask(RevisedSearchActivity activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        // getMessage() may be null, which shows "Error occurred: null".
        // Show an error message to the user
        Toast.makeText(activity, "Error occurred: " + error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingIndicator.setVisibility(View.GONE);
    }
}
