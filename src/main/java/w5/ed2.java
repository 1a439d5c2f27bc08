/*
 * An IOException that either wraps another, reusing its message and keeping it as cause, or takes
 * plain text, and carries a fatal flag.
 */
package w5;

import java.io.IOException;

public class ed2 extends IOException {
    public ed2(final IOException ex) {
        super(ex.getMessage(), ex);
    }
    
    public ed2(final String s) {
        super(s);
    }
    
    public boolean fatal;
}
