/*
 * A task with the fixed id 41 whose future starts from the tag, maps it through `ResultMapper` on
 * the executor, and on any `Throwable` recovers through a `FallbackHandler` bound to this task,
 * also on the executor.
 */
package app.core;

import java.util.concurrent.Executor;

public final class FallbackTask implements TaskProvider {
    public final Executor executor;
    public final String tag;

    public FallbackTask(LoadOptions executor, String tag) {
        // `LoadOptions` is stored in an `Executor` field, so the language requires it to be an
        // `Executor`; the same executor runs both the transform and the recovery step.
        this.executor = executor;
        this.tag = tag;
    }

    @Override
    public final int getId() {
        return 41;
    }

    @Override
    public final app.futures.PendingResult createFuture() {
        return FutureChains.catching(FutureChains.transform(FutureChains.immediate(this.tag), new ResultMapper(1), this.executor), Throwable.class, new FallbackHandler(this), this.executor);
    }
}
