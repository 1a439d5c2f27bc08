/*
 * Builder over a new ValueRecord that appends byte values to its metadata, record, entry or option
 * parts.
 */
package app.core;

public final class ValueBuilder extends BaseState implements Resettable {
    // Not usable; only the int constructor builds a working instance.
    public ValueBuilder() {
        super(null);
        throw null;
    }

    /**
     * The int argument is ignored; it only selects this working constructor.
     */
    public ValueBuilder(int i) {
        super(ValueRecord.newInstance());
    }

    public final void addMetadata(ByteValue value) {
        // Each add method calls prepareWrite before touching instance; new mutators should keep
        // that order.
        prepareWrite();
        ValueRecord.addMetadata((ValueRecord) instance, value);
    }

    public final void addRecord(ByteValue value) {
        prepareWrite();
        ValueRecord.addRecord((ValueRecord) instance, value);
    }

    public final void addEntry(ByteValue value) {
        prepareWrite();
        ValueRecord.addEntry((ValueRecord) instance, value);
    }

    public final void addOption(ByteValue value) {
        prepareWrite();
        ValueRecord.addOption((ValueRecord) instance, value);
    }
}
