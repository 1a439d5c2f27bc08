/*
 * Resettable BaseState; its int constructor seeds it with StateRecord.defaultInstance().
 */
package app.core;

public final class EmptyState extends BaseState implements Resettable {
    public EmptyState() {
        super(null);
        throw null;
    }

    public EmptyState(int i) {
        super(StateRecord.defaultInstance());
    }
}
