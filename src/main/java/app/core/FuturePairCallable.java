/*
 * Waits on two pending results in turn and returns their values together as a StringPair.
 */
package app.core;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FuturePairCallable implements Callable {
    public final async.PendingResult first;
    public final async.PendingResult second;

    public FuturePairCallable(TaskResult firstResult, TaskResult secondResult) {
        this.first = firstResult;
        this.second = secondResult;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws InterruptedException, ExecutionException {
        // first.get() blocks before second is read; an interrupt or failure from either
        // propagates, and a non-String value throws ClassCastException.
        return new StringPair((String) this.first.get(), (String) this.second.get());
    }
}
