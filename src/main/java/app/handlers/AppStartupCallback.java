package app.handlers;

import tasks.ActivityTask;

/**
 * An ActivityTask whose method has an empty body, so calling it does nothing.
 */
public final class AppStartupCallback implements ActivityTask {

    @Override
    public final void a() {
    }
}
