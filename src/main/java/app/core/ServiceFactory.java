/*
 * A two-mode factory: the constructor that is called fixes `kind`, and `get` uses it to build
 * either a `GbidClient` or a `Composer` from seven stored sources. Every field is typed
 * `Provider`, so mode 0 casts some fields back to their concrete source types and reads module
 * state directly instead of calling `get`.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements Factory {
    /**
     * Set to 0 by the first constructor and 1 by the second. The casts in `get` depend on this
     * pairing.
     */
    public final int kind;
    public final Provider primary;
    public final Provider secondary;
    public final Provider tertiary;
    public final Provider quaternary;
    public final Provider quinary;
    public final Provider senary;
    public final Provider septenary;

    /**
     * The GBID, web, flag and count sources are stored in `Provider` fields, so each must be a
     * `Provider`. Mode 0 casts them back to their concrete types.
     */
    public ServiceFactory(Provider primary, GbidSource secondary, WebSource tertiary, FlagSource quaternary, Provider quinary, CountSource senary, CountSource septenary) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }


    public ServiceFactory(ProviderSource primary, ProviderSource secondary, ProviderSource tertiary, Provider quaternary, Provider quinary, LayoutConfig senary, Provider septenary) {
        this.kind = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.quinary = quinary;
        this.senary = senary;
        this.septenary = septenary;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                RequestContext requestContext = (RequestContext)this.primary.get();
                // Reads the boolean `"is_gbid"` entry from the app state's extras.
                // `Boolean.valueOf` boxes it and the assignment unboxes it again.
                boolean gbid = Boolean.valueOf(((AppState)((GbidSource)this.secondary).module.state).extras.getBoolean("is_gbid"));
                boolean enabled = Boolean.valueOf(((AppState)((WebSource)this.tertiary).module.state).enabled);
                new app.flags.Defaults();
                // The executor is a fixed shared default, not taken from any field.
                LoadOptions executor = BackgroundExecutors.DEFAULT;
                androidx.activity.m_2.y(executor);
                androidx.activity.m_2.y(((AppState)((FlagSource)this.quaternary).module.state).identifier);
                ScheduledExecutorService service = (ScheduledExecutorService)this.quinary.get();
                // Both counts come from `CountSource.get`, which returns an `int` and is not cast
                // from an `Object`.
                int count = ((CountSource)this.senary).get();
                int otherCount = ((CountSource)this.septenary).get();
                return new GbidClient(requestContext, gbid, enabled, executor, service, count, otherCount);
            }
            // Covers `kind == 1`, the only other value a constructor sets; here `senary` is a
            // `LayoutConfig` that is read through `options()` rather than `get`.
            default: {
                Metadata metadata = (Metadata)this.primary.get();
                Context context = (Context)this.secondary.get();
                String value = (String)this.tertiary.get();
                Credentials credentials = (Credentials)this.quaternary.get();
                Timing timing = (Timing)this.quinary.get();
                app.parcel.Options options = ((LayoutConfig)this.senary).options();
                Probe probe = (Probe)this.septenary.get();
                return new Composer(metadata, context, value, credentials, timing, options, probe);
            }
        }
    }
}
