/*
 * Repeating task that refreshes HomeScrollingActivity's content and then reposts itself on the
 * activity's handler, so once first posted it runs about once a minute.
 */
package app.handlers;

import com.smart.missals.HomeScrollingActivity;

public final class PeriodicRefreshTask implements Runnable {

    public final HomeScrollingActivity activity;

    public PeriodicRefreshTask(final HomeScrollingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshContent();
        // Reschedules itself to run again in one minute.
        this.activity.handler.postDelayed(this, 60000L);
    }
}
