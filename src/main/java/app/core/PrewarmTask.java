/*
 * Decides whether a prewarm step may run and, if so, starts a signal fetch and turns its outcome
 * into the task's result. Every gate reads a flag from FlagRegistry.instance; when a gate fails,
 * prewarm returns an already finished FailedResult("", -1) without fetching. Otherwise the fetch
 * result is mapped by SignalResultMapper on the executor, failures go to FallbackHandler, and the
 * chain is bounded by the flag timeout on the scheduler.
 */
package app.core;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import async.PendingResult;
import config.FlagRegistry;
import info.ClientInfo;
import state.SettingsReader;
import state.SharedSettings;

import java.util.Arrays;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class PrewarmTask implements TaskProvider {
    public final TaskExecutor executor;
    public final SettingsReader settings;
    public final SignalFetcher fetcher;
    public final ClientInfo flags;
    public final RequestPrefs prefs;
    public final Context appContext;
    public final ScheduledExecutorService scheduler;

    public PrewarmTask(SharedSettings sharedSettings, Context context, LoadOptions session, ScheduledExecutorService scheduler, SignalFetcher fetcher, RequestPrefs prefs, ClientInfo clientInfo) {
        this.settings = sharedSettings;
        this.appContext = context;
        this.executor = session;
        this.scheduler = scheduler;
        this.fetcher = fetcher;
        this.prefs = prefs;
        this.flags = clientInfo;
    }

    @Override
    public final int getPriority() {
        return 56;
    }

    /**
     * Operator precedence groups the kind check as (prewarmKindCheck && kind == 2), so kind 2 is
     * refused only while that flag is true. The build gate compares flags.buildNumber with
     * prewarmMinBuild, e.g. build 120 against a minimum of 130 fails.
     */
    @Override
    public final PendingResult prewarm() {
        // Runs only when enabled, on a new enough build and SDK, and for an allowed package.
        if (!((Boolean) FlagRegistry.instance.store.read(FlagKeys.prewarmEnabled)).booleanValue() || !this.settings.isAvailable() || ((Boolean) FlagRegistry.instance.store.read(FlagKeys.prewarmKindCheck)).booleanValue() && this.prefs.config.kind == 2 || this.flags.buildNumber < ((Integer) FlagRegistry.instance.store.read(FlagKeys.prewarmMinBuild)).intValue() || Build.VERSION.SDK_INT < ((Integer) FlagRegistry.instance.store.read(FlagKeys.prewarmMinSdk)).intValue()) {
            return FutureUtils.immediate(new FailedResult("", -1));
        }
        StringFlag packagesFlag = FlagKeys.prewarmPackages;
        FlagRegistry registry = FlagRegistry.instance;
        if (((Boolean) registry.store.read(FlagKeys.prewarmPackageFilter)).booleanValue()) {
            String str = (String) registry.store.read(packagesFlag);
            // The allow list is split on bare commas and matched exactly, so for "a.b,c.d" the
            // package c.d matches but for "a.b, c.d" it does not, because the second item keeps
            // its leading space; a null or empty value refuses every package.
            if (TextUtils.isEmpty(str) || !Arrays.asList(str.split(",")).contains(this.appContext.getPackageName())) {
                return FutureUtils.immediate(new FailedResult("", -1));
            }
        }
        PendingResult amendTask;
        // fetch may throw before returning a future; the catch turns that into a FailedFuture so
        // the error still reaches FallbackHandler instead of escaping prewarm.
        try {
            amendTask = this.fetcher.fetch(false);
            amendTask = FutureUtils.withTimeout(amendTask, (long) ((Integer) FlagRegistry.instance.store.read(FlagKeys.prewarmTimeoutMs)).intValue(), TimeUnit.MILLISECONDS, this.scheduler);
        } catch (Exception e) {
            amendTask = new FailedFuture(e);
        }
        // This outer timeout reads the same flag again and bounds the whole chain, including
        // SignalResultMapper and the FallbackHandler that catches any Throwable from it, while the
        // inner one bounds only the fetch.
        return FutureUtils.withTimeout(FutureUtils.catching(FutureUtils.transform(FutureChain.from(amendTask), new SignalResultMapper(), this.executor), Throwable.class, new FallbackHandler(1, this), this.executor), (long) ((Integer) FlagRegistry.instance.store.read(FlagKeys.prewarmTimeoutMs)).intValue(), TimeUnit.MILLISECONDS, this.scheduler);
    }
}
