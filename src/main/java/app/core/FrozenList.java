/*
 * Random-access List that also exposes freeze, isFrozen and takeFirst.
 */
package app.core;

import java.util.List;
import java.util.RandomAccess;

public interface FrozenList<E> extends List<E>, RandomAccess {
    void freeze();

    FrozenList takeFirst(int limit);

    boolean isFrozen();
}
