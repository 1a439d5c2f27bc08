/*
 * Factory that adapts a ContextSource: each get call wraps the source's current value through
 * Wrappers.wrap.
 */
package app.core;

public final class ProviderAdapter implements Factory {
    public final Provider provider;

    public ProviderAdapter(ContextSource contextSource) {
        this.provider = contextSource;
    }

    @Override
    public final Object get() {
        return Wrappers.wrap(((ContextSource) this.provider).value());
    }
}
