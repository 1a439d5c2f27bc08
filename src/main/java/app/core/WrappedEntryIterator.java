/*
 * Walks another iterator of map entries, handing each entry back unchanged unless its value is a
 * LazyValue, in which case it returns a LazyEntry wrapping it; hasNext and remove go straight to
 * the delegate.
 */
package app.core;

import java.util.Iterator;
import java.util.Map;

public final class WrappedEntryIterator implements Iterator {
    public final Iterator delegate;

    public WrappedEntryIterator(Iterator it) {
        this.delegate = it;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        Map.Entry entry = (Map.Entry) this.delegate.next();
        if (entry.getValue() instanceof LazyValue) {
            return new LazyEntry(entry);
        }
        return entry;
    }

    @Override
    public final void remove() {
        this.delegate.remove();
    }
}
