/*
 * Holds a name, a millisecond timestamp and an rb2 payload, with one shared default instance that
 * is registered with uc2 when the class loads. uc2 calls dynamicMethod with an operation, and its
 * ordinal picks what comes back: a parser built once, the default instance, a new instance, a wc
 * or an ie2 built around the default.
 */
package w5;

public final class ee extends uc2 implements Resettable
{
    /**
     * hasTimestampMillis reads bit 0x1 of this mask.
     */
    private int bitField;
    private long timestampMillis_;
    private String name_;
    private rb2 payload_;
    
    public ee() {
        super();
        // Name and payload start as "" and rb2.n rather than null, so the getters on a fresh
        // instance never return null.
        this.name_ = "";
        this.payload_ = rb2.n;
    }
    
    // Dispatches on the ordinal of the requested operation.
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, final uc2 instance) {
        switch (method.ordinal()) {
            default: {
                // Ordinal 1 and any ordinal not listed end here, and throw null raises a
                // NullPointerException.
                throw null;
            }
            case 6: {
                ee2 currentParser = ee.parser;
                // The volatile field is checked again inside the class lock, so racing threads
                // still create and publish only one pc2.
                if (currentParser == null) {
                    synchronized (ee.class) {
                        currentParser = ee.parser;
                        if (currentParser == null) {
                            currentParser = new pc2();
                            ee.parser = currentParser;
                        }
                    }
                }
                return currentParser;
            }
            case 5: {
                return ee.defaultInstance;
            }
            case 4: {
                return new wc(0);
            }
            case 3: {
                return new ee();
            }
            case 2: {
                return new ie2(ee.defaultInstance, "", new Object[] { "", "", "", "" });
            }
            case 0: {
                // Ordinal 0 answers with the byte value 1.
                return (byte)1;
            }
        }
    }
    
    public static ee defaultInstance() {
        return ee.defaultInstance;
    }
    
    public static ee getDefaultInstance() {
        return ee.defaultInstance;
    }
    
    private static final ee defaultInstance;
    private static volatile ee2 parser;
    
    static {
        defaultInstance = new ee();
        // This runs after defaultInstance is assigned, so uc2 receives a non-null object for
        // ee.class.
        uc2.t(ee.class, defaultInstance);
    }
    
    public final long getTimestampMillis() {
        return this.timestampMillis_;
    }
    
    public final rb2 getPayload() {
        return this.payload_;
    }
    
    public final String getName() {
        return this.name_;
    }
    
    public final boolean hasTimestampMillis() {
        return (this.bitField & 0x1) != 0x0;
    }
}
