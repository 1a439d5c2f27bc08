package app.handlers;

import tasks.ActivityTask;

/**
 * An ActivityTask whose only method does nothing when it is called.
 */
public final class NoOpCallback implements ActivityTask {

    @Override
    public final void a() {
    }
}
