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
        final RevisedSearchActivity searchActivity = activity;
        // getMessage() may be null, which shows "Error occurred: null".
        final Exception finalError = error;
        // Show an error message to the user
        Toast.makeText(searchActivity, "Error occurred: " + finalError.getMessage(), Toast.LENGTH_SHORT).show();
        searchActivity.loadingIndicator.setVisibility(View.GONE);
    }
}
