/*
 * Wires a graph of providers for one component from two parent graphs: `component` (an AppGraph)
 * and `componentBase` (a ResourceTable), plus an environment, a scope handle and a dispatch
 * source. Most providers are `ProviderList` sets that join single providers with collection
 * providers, wrapped by an aggregating type and then passed through `Providers.memoize`. The
 * constructor runs in dependency order, so each provider is built after every provider it is
 * handed. `routerHolder` starts empty, is passed to several providers, and is filled with the root
 * provider at the very end. The public methods then read from these providers to build bindings,
 * the router and the settings.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppComponent3 extends ComponentBase {
    public final Provider adapterProvider;
    public final Provider authProvider;
    public final Provider bundleProvider;
    public final MediaLoader cacheFactory;
    public final Provider cacheProvider;
    public final Provider channelProvider;
    public final Provider checkerProvider;
    public final Provider clientProvider;
    public final Provider clockProvider;
    public final Provider clockSourceProvider;
    public final Provider configProvider;
    /**
     * Parent graph that supplies shared executors, modules and providers such as
     * `executorProvider`, `contextModule` and `backgroundProvider`.
     */
    public final AppGraph component;
    /**
     * Second parent source, supplying the single entries and entry collections that are merged
     * into each set below.
     */
    public final ResourceTable componentBase;
    public final NetworkClient contextHolder;
    public final Provider dataProvider;
    public final Provider dispatcherProvider;
    public final Provider engineProvider;
    public final Provider evaluatorProvider;
    public final Provider eventProvider;
    public final Provider executorProvider;
    public final Provider fetcherProvider;
    public final Provider gateProvider;
    public final Provider handlerProvider;
    public final Provider hostProvider;
    public final Provider listenerProvider;
    public final Provider loaderProvider;
    public final Provider loggerProvider;
    public final Provider mainExecutorProvider;
    public final Provider metricsProvider;
    public final MediaCache networkFactory;
    public final Provider observerProvider;
    public final Provider parserProvider;
    public final Provider pipelineProvider;
    public final Provider readerProvider;
    public final Provider registryProvider;
    public final Provider reporterHolderProvider;
    public final Provider reporterProvider;
    public final Provider requestProvider;
    public final Provider responseProvider;
    public final Provider retryProvider;
    public final Provider rootProvider;
    /**
     * Slot that is empty until the end of the constructor, where it receives `appRoot`;
     * `getRouter` reads through it.
     */
    public final ProviderSlot routerHolder;
    public final Provider routerProvider;
    public final Provider schedulerProvider;
    public final Provider serializerProvider;
    public final Provider sessionProvider;
    public final Provider settingsProvider;
    public final Provider storageProvider;
    public final Provider taskProvider;
    public final Provider tokenHolderProvider;
    public final Provider tokenProvider;
    public final Provider workerProvider;
    public final Provider writerProvider;
    /**
     * The statement order is the dependency order: for example `authProvider` needs
     * `storageProvider`, which needs `loggerProvider` and `clockProvider`, and `sessionProvider`
     * needs `authProvider`. Moving a line above a field it reads would hand a null provider
     * onward.
     */
    public AppComponent3(AppGraph component, ResourceTable componentBase, Environment2 environment, app.client.ScopeHandle scopeHandle, DispatchSource dispatchSource) {
        this.component = component;
        this.componentBase = componentBase;
        new Holder(2);
        // One `NetworkClient` is shared by the executor, auth, session, router, channel, pipeline,
        // gate and host providers, and also by the media handler, controller factory and engine.
        this.contextHolder = new NetworkClient(environment);
        // `executorProvider` feeds both `clientProvider` (the single entry of the settings set)
        // and `retryProvider` (a data-set entry).
        this.executorProvider = Providers.memoize(new ClientFactory(componentBase.baseProvider, this.contextHolder, component.rootInstance, 2));
        this.clientProvider = Providers.memoize(new ValueMapper(this.executorProvider, 4, 0));
        int marker = ProviderList.MARKER;
        // Each set takes single providers first, then providers of whole collections.
        List settingsList = new ArrayList<>(1);
        // Settings set: `clientProvider` is the only single entry, and the two settings
        // collections come from `componentBase`; the result backs `getSettings` and is also given
        // to `controllerFactory`.
        List settingsCollections = new ArrayList<>(2);
        settingsCollections.add(componentBase.firstSettingsEntries);
        settingsCollections.add(componentBase.secondSettingsEntries);
        settingsList.add(this.clientProvider);
        this.settingsProvider = Providers.memoize(new ItemFilter(new ProviderList(settingsList, settingsCollections), 6));
        // `mainExecutorProvider` is paired with `component.executorProvider` in the scheduler,
        // request, parser, serializer, worker, metrics and config providers.
        this.mainExecutorProvider = Providers.memoize(app.flags.Defaults.INSTANCE);
        this.schedulerProvider = Providers.memoize(new app.support.Joiner(this.mainExecutorProvider, component.executorProvider, 3));
        this.networkFactory = new MediaCache(environment);
        this.cacheFactory = new MediaLoader(environment);
        this.loggerProvider = Providers.memoize(new Transformer(11, component.contextModule));
        this.clockProvider = Providers.memoize(app.base.Sources.INSTANCE);
        this.storageProvider = Providers.memoize(new Assembler(component.contextModule, component.resourceModule, this.loggerProvider, this.clockProvider, component.networkProvider, component.backgroundProvider));
        this.authProvider = Providers.memoize(new Scheduler(component.timeProvider, component.statsProvider, this.contextHolder, this.cacheFactory, this.storageProvider, componentBase.eventsProvider, 1));
        TimeSpan timeSpan = new TimeSpan(2, 0);
        ClockSource clockSource = new ClockSource(1);
        // `sessionProvider` is the base of six derived entries, each placed in a different set:
        // `sessionChain` (listeners), `sessionSequencer` (bundles), `sessionRouter` (handlers),
        // `sessionGate` (observers), `sessionValidator` (data) and `sessionAggregator` (config
        // pipeline).
        this.sessionProvider = Providers.memoize(new Builder(component.contextModule, component.executorProvider, component.backgroundProvider, this.networkFactory, this.contextHolder, componentBase.webProvider, this.authProvider, timeSpan, clockSource, component.optionsProvider, componentBase.sizeProvider, componentBase.eventsProvider, componentBase.viewModule));
        Chain sessionChain = new Chain(this.sessionProvider, 1, 0);
        this.routerProvider = Providers.memoize(new Binder(this.contextHolder, component.flagModule, 0));
        Wrapper routerWrapper = new Wrapper(this.routerProvider, 3, null);
        // Listener set: four single entries, namely the base entry, the scheduler, the session
        // chain and the router wrapper, plus two collections. `evaluatorProvider` wraps this set,
        // and the event set takes that evaluator, so a change here also reaches `eventProvider`.
        List listenerList = new ArrayList<>(4);
        List listenerCollections = new ArrayList<>(2);
        listenerList.add(componentBase.listenerEntry);
        listenerCollections.add(componentBase.firstListenerEntries);
        listenerCollections.add(componentBase.secondListenerEntries);
        listenerList.add(this.schedulerProvider);
        listenerList.add(sessionChain);
        listenerList.add(routerWrapper);
        this.listenerProvider = Providers.memoize(new Chain(new ProviderList(listenerList, listenerCollections), 2));
        // `channelProvider` is the common source of `dispatcherProvider`, `responseProvider`,
        // `cacheProvider` and `checkerProvider`.
        this.channelProvider = Providers.memoize(new Resolver(component.contextModule, component.mediaProvider, component.httpProvider, this.networkFactory, this.contextHolder, component.queueProvider, app.logging.GlobalLog.SOURCE));
        this.dispatcherProvider = Providers.memoize(new Mapper(this.channelProvider, 7, 0));
        this.requestProvider = Providers.memoize(new ClientFactory(this.mainExecutorProvider, component.executorProvider, 1));
        this.tokenProvider = Providers.memoize(new app.support.Lookup(component.identityProvider, componentBase.dataModule, 1));
        this.tokenHolderProvider = Providers.memoize(new ItemFilter(this.tokenProvider, 5, null));
        Sequencer sessionSequencer = new Sequencer(this.sessionProvider, 0, 0);
        // Bundle set: the singles end up ordered as the first entry, second entry, dispatcher,
        // request and session sequencer. `tokenHolderProvider` is added to the collections list
        // rather than the singles, so it is handled as a provider of a whole collection.
        List bundleList = new ArrayList<>(5);
        List bundleCollections = new ArrayList<>(3);
        bundleList.add(componentBase.firstBundleEntry);
        bundleList.add(componentBase.secondBundleEntry);
        bundleCollections.add(componentBase.firstBundleEntries);
        bundleCollections.add(componentBase.secondBundleEntries);
        bundleList.add(this.dispatcherProvider);
        bundleList.add(this.requestProvider);
        bundleCollections.add(this.tokenHolderProvider);
        bundleList.add(sessionSequencer);
        this.bundleProvider = Providers.memoize(new Exporter(new ProviderList(bundleList, bundleCollections), 3));
        this.responseProvider = Providers.memoize(new Transformer(this.channelProvider, 4, 0));
        this.parserProvider = Providers.memoize(new Scoper(this.mainExecutorProvider, component.executorProvider, 0));
        this.serializerProvider = Providers.memoize(new Cleaner(this.mainExecutorProvider, component.executorProvider, 0));
        this.clockSourceProvider = Providers.memoize(app.keys.Keys.DEFAULT);
        // The same `clockSourceProvider` is used twice: it is filtered here for the pipeline set
        // and also passed unfiltered to `AppRoot`.
        ItemFilter clockSourceFilter = new ItemFilter(this.clockSourceProvider, 9, null);
        List pipelineList = new ArrayList<>(2);
        List pipelineCollections = new ArrayList<>(1);
        pipelineCollections.add(componentBase.pipelineEntries);
        pipelineList.add(this.serializerProvider);
        pipelineList.add(clockSourceFilter);
        // Besides its set of the serializer, the clock-source filter and `pipelineEntries`, the
        // pipeline receives `contextHolder`; its converter then becomes a handler-set entry.
        this.pipelineProvider = Providers.memoize(new Combiner(new ProviderList(pipelineList, pipelineCollections), this.contextHolder, 1));
        Converter pipelineConverter = new Converter(this.pipelineProvider, 3);
        app.support.TaskRouter sessionRouter = new app.support.TaskRouter(this.sessionProvider, 3, 0);
        List handlerList = new ArrayList<>(6);
        List handlerCollections = new ArrayList<>(2);
        handlerList.add(componentBase.firstHandlerEntry);
        handlerList.add(componentBase.secondHandlerEntry);
        handlerCollections.add(componentBase.firstHandlerEntries);
        handlerCollections.add(componentBase.secondHandlerEntries);
        handlerList.add(this.responseProvider);
        handlerList.add(this.parserProvider);
        handlerList.add(pipelineConverter);
        handlerList.add(sessionRouter);
        // `handlerProvider` is read both by the binding methods (as a `Connector`) and by the
        // engine's `Runner`.
        this.handlerProvider = Providers.memoize(new Validator(new ProviderList(handlerList, handlerCollections), 4));
        app.support.Gate sessionGate = new app.support.Gate(this.sessionProvider, 2, 0);
        List observerList = new ArrayList<>(1);
        List observerCollections = new ArrayList<>(1);
        observerCollections.add(componentBase.observerEntries);
        observerList.add(sessionGate);
        // The observer set has `sessionGate` as its only single entry, together with
        // `observerEntries`; it is handed to `controllerFactory`.
        this.observerProvider = Providers.memoize(new Processor(new ProviderList(observerList, observerCollections), 3));
        this.gateProvider = Providers.memoize(new app.support.Lookup(this.contextHolder, component.timeProvider, 3));
        // This set is assembled but never turned into a provider.
        ValueMapper gateMapper = new ValueMapper(this.gateProvider, 3);
        List gateList = new ArrayList<>(1);
        new ArrayList<>(1).add(componentBase.gateEntries);
        gateList.add(gateMapper);
        int gateMarker = ProviderList.MARKER;
        this.workerProvider = Providers.memoize(new Sampler(this.mainExecutorProvider, component.executorProvider, 3));
        List taskList = new ArrayList<>(1);
        List taskCollections = new ArrayList<>(1);
        taskCollections.add(componentBase.taskEntries);
        taskList.add(this.workerProvider);
        // Task set: `workerProvider` plus `taskEntries`; like the handler set, it is used by the
        // bindings and by the engine.
        this.taskProvider = Providers.memoize(new app.support.TaskRouter(7, new ProviderList(taskList, taskCollections)));
        this.retryProvider = Providers.memoize(new Sequencer(this.executorProvider, 1, null));
        Validator sessionValidator = new Validator(this.sessionProvider, 2, 0);
        // Data set: the interleaved add calls do not mix the two lists. The singles end up ordered
        // first, second, third, fourth and fifth entry, then `retryProvider`, then
        // `sessionValidator`, and the collections are the four data-entry collections in order.
        List dataList = new ArrayList<>(7);
        List dataCollections = new ArrayList<>(4);
        dataList.add(componentBase.firstDataEntry);
        dataCollections.add(componentBase.firstDataEntries);
        dataList.add(componentBase.secondDataEntry);
        dataList.add(componentBase.thirdDataEntry);
        dataCollections.add(componentBase.secondDataEntries);
        dataCollections.add(componentBase.thirdDataEntries);
        dataCollections.add(componentBase.fourthDataEntries);
        dataList.add(componentBase.fourthDataEntry);
        dataList.add(componentBase.fifthDataEntry);
        dataList.add(this.retryProvider);
        dataList.add(sessionValidator);
        this.dataProvider = Providers.memoize(new app.support.TaskRouter(5, new ProviderList(dataList, dataCollections)));
        this.evaluatorProvider = Providers.memoize(new ItemFilter(this.listenerProvider, 3));
        Wrapper evaluatorWrapper = new Wrapper(this.evaluatorProvider, 2, 0);
        this.metricsProvider = Providers.memoize(new app.support.Lookup(this.mainExecutorProvider, component.executorProvider, 2));
        List eventList = new ArrayList<>(2);
        List eventCollections = new ArrayList<>(1);
        eventCollections.add(componentBase.eventEntries);
        eventList.add(evaluatorWrapper);
        eventList.add(this.metricsProvider);
        // The event set combines the wrapped evaluator (derived from the listener set),
        // `metricsProvider` and `eventEntries`.
        this.eventProvider = Providers.memoize(new Sequencer(new ProviderList(eventList, eventCollections), 2));
        // `scopeAdapter` wraps the scope handle once. It backs the registry reporter chain
        // (adapter to guard to reporter) and is later given to the reference, the session, the
        // slot-based providers and `AppRoot`.
        ScopeAdapter scopeAdapter = new ScopeAdapter(scopeHandle);
        ScopeGuard scopeGuard = new ScopeGuard(scopeAdapter);
        Reporter scopeReporter = new Reporter(scopeGuard, this.component.executorProvider);
        List registryList = new ArrayList<>(1);
        List registryCollections = new ArrayList<>(1);
        registryCollections.add(this.componentBase.registryEntries);
        registryList.add(scopeReporter);
        this.registryProvider = Providers.memoize(new Collector(new ProviderList(registryList, registryCollections)));
        this.cacheProvider = Providers.memoize(new Converter(this.channelProvider, 4));
        List reporterList = new ArrayList<>(1);
        // The reporter set has no collections, so an empty list stands in and `cacheProvider` is
        // its only member.
        List reporterCollections = Collections.emptyList();
        reporterList.add(this.cacheProvider);
        this.reporterProvider = Providers.memoize(new Merger(new ProviderList(reporterList, reporterCollections), 5));
        this.configProvider = Providers.memoize(new Sync(this.mainExecutorProvider, this.component.executorProvider, 0));
        Aggregator sessionAggregator = new Aggregator(this.sessionProvider, 2);
        List configList = new ArrayList<>(2);
        List configCollections = new ArrayList<>(1);
        configCollections.add(this.componentBase.reporterEntries);
        configList.add(this.configProvider);
        configList.add(sessionAggregator);
        // This pipeline is not memoized itself. It exists only as an argument to the `Sink` below,
        // combining `configProvider`, `sessionAggregator` and `reporterEntries`.
        Pipeline pipeline = new Pipeline(new ProviderList(configList, configCollections));
        this.checkerProvider = Providers.memoize(new Aggregator(this.channelProvider, 3));
        List checkerList = new ArrayList<>(1);
        List checkerCollections = Collections.emptyList();
        checkerList.add(this.checkerProvider);
        // `reporterHolderProvider` joins the config pipeline, the checker set (only
        // `checkerProvider`, no collections) and `component.backgroundProvider`.
        this.reporterHolderProvider = Providers.memoize(new Sink(pipeline, new ProviderList(checkerList, checkerCollections), this.component.backgroundProvider, 0));
        // One `Cache` instance is shared by `mediaHandler` and the fetcher, reader and writer
        // providers.
        Cache cache = new Cache(environment);
        MediaHandler mediaHandler = new MediaHandler(this.contextHolder, cache, this.componentBase.assetProvider, this.cacheFactory, this.componentBase.fileProvider);
        List feedList = new ArrayList<>(1);
        List feedCollections = new ArrayList<>(1);
        feedCollections.add(this.componentBase.feedEntries);
        feedList.add(this.componentBase.feedEntry);
        FeedList feeds = new FeedList(new ProviderList(feedList, feedCollections));
        ControllerFactory controllerFactory = new ControllerFactory(this.networkFactory, this.contextHolder, this.settingsProvider, this.dataProvider, this.componentBase.mediaModule, mediaHandler, this.mainExecutorProvider, feeds, this.observerProvider);
        // Gateway, tracker and auditor are all built over the same `dispatchSource` and are used
        // only by the engine's `Runner`.
        Gateway gateway = new Gateway(dispatchSource);
        Tracker tracker = new Tracker(dispatchSource);
        Auditor auditor = new Auditor(dispatchSource);
        // The engine pulls in the handler, bundle and task sets, so those three must already be
        // assigned at this point.
        this.engineProvider = Providers.memoize(new Runner(gateway, tracker, auditor, this.handlerProvider, this.bundleProvider, this.taskProvider, this.componentBase.baseProvider, this.contextHolder, this.component.layoutConfig, this.componentBase.dataModule));
        Wrapper engineWrapper = new Wrapper(this.engineProvider, 5, 0);
        this.hostProvider = Providers.memoize(new Chain(this.contextHolder, 3));
        Lock lock = new Lock();
        Limits limits = new Limits(2, 0);
        Reference reference = new Reference(scopeAdapter);
        this.adapterProvider = Providers.memoize(new ValueMapper(7, reference));
        Session session = new Session(this.component.resourceModule, this.componentBase.dataModule, this.hostProvider, scopeAdapter, lock, limits, this.component.executorProvider, this.adapterProvider);
        // The slot is handed to the fetcher, reader, writer, loader and root providers while still
        // empty. It receives `appRoot` only after `appRoot` has been built from those same
        // providers, which closes the loop between them.
        this.routerHolder = new ProviderSlot();
        this.fetcherProvider = Providers.memoize(new Acquirer(cache, this.routerHolder, scopeAdapter, 0));
        this.readerProvider = Providers.memoize(new Releaser((Provider) cache, (Factory) this.routerHolder, (Provider) scopeAdapter, 0));
        this.writerProvider = Providers.memoize(new Tracking(cache, this.routerHolder, scopeAdapter, this.component.httpProvider));
        this.loaderProvider = Providers.memoize(new Starter(this.routerHolder, scopeAdapter, 2));
        this.rootProvider = Providers.memoize(new Finisher(this.component.contextModule, scopeAdapter, session, this.routerHolder));
        EnvironmentBinding environmentBinding = new EnvironmentBinding(this.component.contextModule, this.componentBase.dataModule);
        // `appRoot` is a local; after the constructor it can be reached only through
        // `routerHolder`, for example by `getRouter`.
        Provider appRoot = Providers.memoize(new AppRoot(controllerFactory, this.component.executorProvider, scopeAdapter, engineWrapper, session, this.hostProvider, this.componentBase.bridgeModule, this.fetcherProvider, this.readerProvider, this.writerProvider, this.loaderProvider, this.rootProvider, environmentBinding, this.component.optionsProvider, this.component.layoutConfig, this.component.contextModule, this.adapterProvider, this.clockSourceProvider, this.component.analyticsProvider));
        // The slot may be filled only once.
        if (this.routerHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.routerHolder.delegate = appRoot;
    }
    /**
     * Calls `get` on ten providers in argument order. All of them belong to this class except
     * `componentBase.sessionStateProvider`, and each result is cast to the parameter type that
     * `ServiceBundle` expects.
     */
    public final ServiceBundle createBindings() {
        return new ServiceBundle((Dispatcher)this.bundleProvider.get(), (TaskValidator)this.taskProvider.get(), (Connector)this.handlerProvider.get(), (ListenerAggregator)this.listenerProvider.get(), (DataPipeline)this.dataProvider.get(), (SessionState)this.componentBase.sessionStateProvider.get(), (EventJoiner)this.eventProvider.get(), (ScopeMapper)this.registryProvider.get(), (ReportRunner)this.reporterProvider.get(), (Adapter)this.reporterHolderProvider.get());
    }
    /**
     * Passes the same ten provider results, in the same order and with the same casts, to build a
     * `ServiceBinding` instead of a `ServiceBundle`.
     */
    public final ServiceBinding createAltBindings() {
        return new ServiceBinding((Dispatcher)this.bundleProvider.get(), (TaskValidator)this.taskProvider.get(), (Connector)this.handlerProvider.get(), (ListenerAggregator)this.listenerProvider.get(), (DataPipeline)this.dataProvider.get(), (SessionState)this.componentBase.sessionStateProvider.get(), (EventJoiner)this.eventProvider.get(), (ScopeMapper)this.registryProvider.get(), (ReportRunner)this.reporterProvider.get(), (Adapter)this.reporterHolderProvider.get());
    }
    public final Router getRouter() {
        // Resolves through the slot filled at the end of the constructor, so the object returned
        // comes from the `appRoot` provider.
        return (Router)this.routerHolder.get();
    }
    public final Settings getSettings() {
        // Returns the result of the settings set built from `clientProvider` and the two settings
        // collections.
        return (Settings)this.settingsProvider.get();
    }
}
