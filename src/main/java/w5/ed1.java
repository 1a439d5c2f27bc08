/*
 * Each create() call builds a dd1 from the Context supplied by the stored source and the shared
 * m60.a value.
 */
package w5;

import android.content.Context;

public final class ed1 implements Factory {
    public final Provider factory;
    
    public ed1(final ContextSource factory) {
        this.factory = factory;
    }
    
    @Override
    public final Object create() {
        final l60 defaultTarget = m60.a;
        androidx.activity.m_2.y(defaultTarget);
        // The field is declared as Provider, so it is cast back to the ContextSource given to the
        // constructor.
        final Context context = ((ContextSource)this.factory).a();
        return new dd1(context, defaultTarget);
    }
}
