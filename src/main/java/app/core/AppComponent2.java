/*
 * Builds a dependency graph of providers once, in the constructor, from an ApplicationComponent,
 * an AppModule, an Environment2 and HostFactories, and then hands out the objects those providers
 * yield. Each provider is a factory object wrapped by Providers.memoize, and most factories take
 * earlier providers as inputs. Later entries such as policyProvider, sinkProvider and
 * reportProvider therefore sit on top of chains that start at envBridge, sessionProvider,
 * clientProvider and networkProvider. Several groups are gathered into a ProviderList from two
 * lists, mixing this component's providers with binding sets from the AppModule. createSession,
 * createHost and the getters only call get() on these fields and cast the results; they add no new
 * providers to the graph.
 */
package app.core;

import android.content.Context;

import common.JsonDefaults;
import shared.NetworkDefaults;
import support.SizedBuffer;
import wiring.DownloadBindingFactory;
import wiring.ListBindingFactory;
import wiring.PairBindingFactory;
import wiring.RouterFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class AppComponent2 extends HostComponent {
    /**
     * Read again in createSession for info, device, name and state, besides being the argument for
     * envBridge and the media helpers in the constructor.
     */
    public final Environment2 environment;
    /**
     * Source of hostSettings, hostModule, hostPipeline, hostFetch and hostValidator in the
     * constructor, and of responseCache, fetchOptions and optionsFor in createSession.
     */
    public final HostFactories hostFactories;
    /**
     * Built from environment before any provider, since most network, storage, path and host
     * factories below take it as an argument.
     */
    public final NetworkClient envBridge;
    /**
     * Each Provider field is final and assigned exactly once in the constructor, always wrapped by
     * Providers.memoize; callers reach the objects only through get() plus a cast.
     */
    public final Provider sessionProvider;
    public final Provider sessionSupplier;
    public final Provider timeSource;
    public final Provider clientProvider;
    public final Provider clientSupplier;
    public final Provider storeProvider;
    public final Provider cacheProvider;
    public final Provider hostProvider;
    public final Provider routerProvider;
    /**
     * Its values are cast to Policy in createSession and getPolicy, and exporterSupplier is
     * derived from it.
     */
    public final Provider authProvider;
    /**
     * Its values are cast to Clock in createSession; it is also the shared input of
     * networkSupplier, pathProvider, pathSupplier, timerProvider, workerProvider, reporterProvider
     * and formatterProvider.
     */
    public final Provider networkProvider;
    public final Provider networkSupplier;
    public final Provider dbProvider;
    public final Provider jsonProvider;
    public final Provider syncProvider;
    public final Provider uploadProvider;
    public final Provider downloadProvider;
    public final Provider logProvider;
    public final Provider storageProvider;
    public final Provider storageSupplier;
    public final Provider pathProvider;
    public final Provider pathSupplier;
    public final Provider fileProvider;
    public final Provider dirProvider;
    public final Provider pathResolver;
    public final Provider fileResolver;
    /**
     * Its values are cast to SettingsStore in createHost and getSettingsStore.
     */
    public final Provider pipelineProvider;
    public final Provider pipelineSupplier;
    /**
     * Its values are cast to Router in createHost and getRouter, and gateProvider and
     * throttleProvider are derived from it.
     */
    public final Provider fetchProvider;
    public final Provider policyProvider;
    public final Provider retryProvider;
    public final Provider timerProvider;
    public final Provider clockProvider;
    public final Provider clockSupplier;
    public final Provider appStateProvider;
    public final Provider listenerProvider;
    public final Provider queueProvider;
    public final Provider workerProvider;
    public final Provider jobProvider;
    public final Provider flagProvider;
    public final Provider sinkProvider;
    public final Provider gateProvider;
    public final Provider reporterProvider;
    public final Provider trackerProvider;
    public final Provider mediatorProvider;
    public final Provider resolverProvider;
    public final Provider codecProvider;
    public final Provider filterProvider;
    public final Provider formatterProvider;
    public final Provider converterProvider;
    public final Provider limiterProvider;
    public final Provider senderProvider;
    public final Provider exporterSupplier;
    public final Provider batcherProvider;
    /**
     * Its values are cast to CachePool in getCacheStore.
     */
    public final Provider reducerProvider;
    public final Provider throttleProvider;
    /**
     * Its values are cast to FilterStore in createHost and getFilterStore.
     */
    public final Provider dispatcherProvider;
    public final Provider sorterProvider;
    public final Provider viewProvider;
    public final Provider modelProvider;
    public final Provider bindingProvider;
    public final Provider validatorProvider;
    public final Provider reportProvider;
    public final Provider settingsProvider;
    /**
     * Supplies the shared providers the factories read, such as timeProvider, contextFactory,
     * schedulerProvider and tokenProvider, plus errorHandlerProvider in createSession.
     */
    public final ApplicationComponent appConfig;
    /**
     * Supplies the context provider, executor factory, flags and the binding sets merged into the
     * ProviderList groups, plus config and the build, label, cache store, state holder and host
     * info providers read in createSession.
     */
    public final AppModule appModule;

    /**
     * Assignment order matters: each factory captures providers created on earlier lines, read
     * either from locals or from this.field. Moving a line that reads, say, this.dbProvider above
     * the line that assigns it would hand the factory null instead of a provider, since a final
     * field read through this before its assignment yields null.
     */
    public AppComponent2(ApplicationComponent applicationComponent, AppModule appModule, Environment2 environment2, HostFactories hostFactories) {
        this.appConfig = applicationComponent;
        this.appModule = appModule;
        new IndexedHolder(2);
        this.environment = environment2;
        this.hostFactories = hostFactories;
        new SizedBuffer(8);
        new CountedFlag(1);
        this.envBridge = new NetworkClient(environment2);
        Provider contextSource = appModule.contextProvider;
        SessionConfig sessionConfig = applicationComponent.sessionConfig;
        // sessionProvider heads the session chain: sessionSupplier is derived from it here and
        // joins the auth group, and flagProvider is derived from it later for the sink group.
        Provider sessionProvider = this.sessionProvider = Providers.memoize(new ContextBindingFactory(contextSource, this.envBridge, sessionConfig, 2));
        Provider sessionSupplier = this.sessionSupplier = Providers.memoize(new ValueMapper(sessionProvider, 4, 0));
        Provider timeSource = this.timeSource = Providers.memoize(new ValueMapper(1, applicationComponent.timeConfig));
        // clientProvider starts a second chain: clientSupplier wraps it with the handler and
        // executor factories, storeProvider and cacheProvider build on clientSupplier, and
        // hostProvider combines store, cache and timeSource; routerProvider, dirProvider,
        // trackerProvider and sorterProvider all reuse hostProvider and clientProvider.
        Provider clientProvider = this.clientProvider = Providers.memoize(new ClientBindingFactory(this.envBridge, 0));
        Provider clientSupplier = this.clientSupplier = Providers.memoize(new ClientFactory(applicationComponent.handlerFactory, clientProvider, appModule.executorFactory, 0));
        Provider storeProvider = this.storeProvider = Providers.memoize(new StoreFactory(applicationComponent.contextFactory, clientSupplier, 1));
        Provider cacheProvider = this.cacheProvider = Providers.memoize(new CacheFactory(clientSupplier, timeSource, 0, 0));
        Provider hostProvider = this.hostProvider = Providers.memoize(new HostBindingFactory(timeSource, storeProvider, applicationComponent.timeProvider, cacheProvider, applicationComponent.threadProvider, 0));
        // routerProvider and sorterProvider take the same three inputs in the same order and
        // differ only in factory class and trailing int, 1 here and 0 there.
        Provider routerProvider = this.routerProvider = Providers.memoize(new RouterFactory(hostProvider, androidx.activity.l_2.s, clientProvider, 1));
        // hostSettings is reused by downloadProvider, pathResolver and fileResolver, while the
        // hostLink and hostEvents wrappers built on it go only into the auth group.
        HostSettingsFactory hostSettings = new HostSettingsFactory(hostFactories);
        HostLinkFactory hostLink = new HostLinkFactory(hostSettings);
        EventFactory hostEvents = new EventFactory(hostLink);
        int capacity = ProviderList.defaultCapacity;
        // A ProviderList is made from two lists: here the first holds sessionSupplier and
        // hostEvents and the second the two auth binding sets from appModule plus routerProvider,
        // so the ArrayList capacities of 2 and 3 match what is added.
        List primary = new ArrayList(2);
        List tertiary = new ArrayList(3);
        tertiary.add(appModule.authBindingSets);
        tertiary.add(appModule.authExtraBindingSets);
        primary.add(sessionSupplier);
        tertiary.add(routerProvider);
        primary.add(hostEvents);
        ProviderList providerFactory2 = new ProviderList(primary, tertiary);
        this.authProvider = Providers.memoize(new ItemFilter(providerFactory2, 6));
        Provider networkProvider = this.networkProvider = Providers.memoize(NetworkDefaults.INSTANCE);
        this.networkSupplier = Providers.memoize(new RouterFactory(networkProvider, applicationComponent.timeProvider, 3));
        // mediaCache is shared by downloadProvider and storageProvider; mediaLoader goes only to
        // uploadProvider.
        MediaCache mediaCache = new MediaCache(environment2);
        MediaLoader mediaLoader = new MediaLoader(environment2);
        this.dbProvider = Providers.memoize(new Transformer(11, applicationComponent.contextFactory));
        this.jsonProvider = Providers.memoize(JsonDefaults.INSTANCE);
        // Reads this.dbProvider and this.jsonProvider, so those two assignments must stay above
        // this line.
        this.syncProvider = Providers.memoize(new SyncFactory(applicationComponent.contextFactory, applicationComponent.storageConfig, this.dbProvider, this.jsonProvider, applicationComponent.cacheDirProvider, applicationComponent.schedulerProvider));
        Provider uploadProvider = this.uploadProvider = Providers.memoize(new UploadFactory(applicationComponent.tokenProvider, applicationComponent.signalsProvider, this.envBridge, mediaLoader, this.syncProvider, appModule.flagsProvider, 1));
        HostModuleFactory hostModule = new HostModuleFactory(1, hostFactories);
        // downloadProvider depends on uploadProvider and hostModule, and is wrapped six ways
        // below: downloadEvents for the policy group, downloadBindings for the pipeline group,
        // downloadSelector for the app state group, downloadEntries for the listener group,
        // downloadClient for the sink group and downloadLimiter for the sender set.
        Provider downloadProvider = this.downloadProvider = Providers.memoize(new DownloadFactory(applicationComponent.contextFactory, applicationComponent.timeProvider, applicationComponent.schedulerProvider, mediaCache, this.envBridge, appModule.downloadOptions, uploadProvider, hostModule, hostSettings, applicationComponent.deviceProvider, appModule.downloadLimits, appModule.flagsProvider, appModule.downloadPolicy));
        EventFactory downloadEvents = new EventFactory(downloadProvider, 1, 0);
        Provider logProvider = this.logProvider = Providers.memoize(new LogFactory(this.envBridge, applicationComponent.loggerFactory, 0));
        RequestFactory logRequests = new RequestFactory(logProvider, 3, null);
        // storageProvider feeds storageSupplier for the pipeline group, and retryProvider,
        // codecProvider and limiterProvider for the app state, filter and sender groups.
        Provider storageProvider = this.storageProvider = Providers.memoize(new StorageFactory(applicationComponent.contextFactory, applicationComponent.metricsProvider, applicationComponent.httpProvider, mediaCache, this.envBridge, applicationComponent.requestQueueProvider, appModule.executorFactory));
        Provider storageSupplier = this.storageSupplier = Providers.memoize(new Transformer(storageProvider, 4, 0));
        Provider pathProvider = this.pathProvider = Providers.memoize(new PathFactory(networkProvider, applicationComponent.timeProvider, 0));
        Provider pathSupplier = this.pathSupplier = Providers.memoize(new PathSupplierFactory(networkProvider, applicationComponent.timeProvider, 0));
        List primary2 = new ArrayList(1);
        List tertiary2 = new ArrayList(1);
        tertiary2.add(appModule.fileBindingSets);
        primary2.add(pathSupplier);
        // The file group pairs pathSupplier with the module's file binding sets; fileProvider
        // combines that list with envBridge and reaches the pipeline group only through
        // fileBindings.
        ProviderList providerFactory5 = new ProviderList(primary2, tertiary2);
        Provider fileProvider = this.fileProvider = Providers.memoize(new Combiner(providerFactory5, this.envBridge, 1));
        BindingCollector fileBindings = new BindingCollector(fileProvider, 3);
        ListBindingFactory downloadBindings = new ListBindingFactory(downloadProvider, 3, 0);
        this.dirProvider = Providers.memoize(new DirFactory(hostProvider, clientProvider, 0));
        this.pathResolver = Providers.memoize(new PathResolverFactory(applicationComponent.contextFactory, applicationComponent.handlerFactory, this.envBridge, hostSettings, applicationComponent.httpProvider));
        // fileResolver takes the pathResolver field, so pathResolver must be assigned first;
        // fileResolver is then reused by transformer, fileListeners and valueMapper2.
        this.fileResolver = Providers.memoize(new FileResolverFactory(applicationComponent.contextFactory, hostSettings, this.envBridge, applicationComponent.handlerFactory, this.pathResolver));
        Transformer transformer = new Transformer(this.fileResolver, 5);
        // The pipeline group gathers the two pipeline bindings from appModule, storageSupplier,
        // pathProvider, fileBindings, downloadBindings and transformer in the first list, and the
        // two pipeline binding sets plus dirProvider in the second; pipelineProvider wraps that
        // list.
        List primary3 = new ArrayList(7);
        List tertiary3 = new ArrayList(3);
        primary3.add(appModule.pipelineBindings);
        primary3.add(appModule.pipelineExtraBindings);
        tertiary3.add(appModule.pipelineBindingSets);
        tertiary3.add(appModule.pipelineExtraBindingSets);
        primary3.add(storageSupplier);
        primary3.add(pathProvider);
        primary3.add(fileBindings);
        primary3.add(downloadBindings);
        tertiary3.add(dirProvider);
        primary3.add(transformer);
        ProviderList providerFactory4 = new ProviderList(primary3, tertiary3);
        this.pipelineProvider = Providers.memoize(new ClientBindingFactory(providerFactory4, 4));
        MediaInfo mediaInfo = new MediaInfo(environment2);
        // pipelineSupplier sits on top of pipelineProvider plus mediaInfo and is the input for
        // hostPipeline, pipelineBindings, pipelineFilter and pipelineLimiter, and for the Pipeline
        // passed to hostFactories.optionsFor in createSession.
        Provider pipelineSupplier = this.pipelineSupplier = Providers.memoize(new PipelineFactory(this.pipelineProvider, this.envBridge, applicationComponent.schedulerProvider, mediaInfo));
        HostPipelineFactory hostPipeline = new HostPipelineFactory(hostFactories, pipelineSupplier, 1);
        FetchContextFactory fetchContext = new FetchContextFactory(applicationComponent.contextFactory, this.appModule.environmentFactory);
        HostFetchFactory hostFetch = new HostFetchFactory(hostFactories);
        // fetchProvider joins the policy group through fetchBinding, and createSession binds its
        // Fetcher to the background load options.
        this.fetchProvider = Providers.memoize(new FetchFactory(fetchContext, applicationComponent.contextFactory, applicationComponent.bundleProvider, hostFetch, this.appModule.fetchLimits));
        ClientBindingFactory fetchBinding = new ClientBindingFactory(this.fetchProvider);
        // The policy group mixes the module's policy bindings and binding sets with
        // networkSupplier, downloadEvents, logRequests, fetchBinding and hostPipeline;
        // policyProvider wraps it.
        List primary4 = new ArrayList(6);
        List tertiary4 = new ArrayList(3);
        primary4.add(this.appModule.policyBindings);
        tertiary4.add(this.appModule.policyBindingSets);
        tertiary4.add(this.appModule.policyExtraBindingSets);
        primary4.add(this.appModule.policyExtraBindings);
        primary4.add(this.networkSupplier);
        primary4.add(downloadEvents);
        primary4.add(logRequests);
        tertiary4.add(hostPipeline);
        primary4.add(fetchBinding);
        ProviderList providerFactory3 = new ProviderList(primary4, tertiary4);
        this.policyProvider = Providers.memoize(new EventFactory(providerFactory3, 2));
        this.retryProvider = Providers.memoize(new RetryFactory(storageProvider, 7, 0));
        this.timerProvider = Providers.memoize(new ContextBindingFactory(networkProvider, this.appConfig.timeProvider, 1));
        // clockProvider reaches the app state group only through clockSupplier.
        this.clockProvider = Providers.memoize(new PairBindingFactory(this.appConfig.idProvider, this.appModule.environmentFactory, 1));
        this.clockSupplier = Providers.memoize(new ItemFilter(this.clockProvider, 5, null));
        SelectorFactory downloadSelector = new SelectorFactory(downloadProvider, 0, 0);
        // The app state group combines the module's app state bindings and binding sets with
        // retryProvider, timerProvider, clockSupplier and downloadSelector.
        List primary5 = new ArrayList(5);
        List tertiary5 = new ArrayList(3);
        primary5.add(this.appModule.appStateBindings);
        primary5.add(this.appModule.appStateExtraBindings);
        tertiary5.add(this.appModule.appStateBindingSets);
        tertiary5.add(this.appModule.appStateExtraBindingSets);
        primary5.add(this.retryProvider);
        primary5.add(this.timerProvider);
        tertiary5.add(this.clockSupplier);
        primary5.add(downloadSelector);
        ProviderList providerFactory6 = new ProviderList(primary5, tertiary5);
        this.appStateProvider = Providers.memoize(new AppStateFactory(providerFactory6, 3));
        DownloadBindingFactory downloadEntries = new DownloadBindingFactory(downloadProvider, 2, 0);
        // The listener group holds downloadEntries and the module's listener binding sets;
        // createSession casts listenerProvider's value to ListenerRegistry.
        List primary6 = new ArrayList(1);
        List tertiary6 = new ArrayList(1);
        tertiary6.add(this.appModule.listenerBindingSets);
        primary6.add(downloadEntries);
        ProviderList providerFactory7 = new ProviderList(primary6, tertiary6);
        this.listenerProvider = Providers.memoize(new ListenerFactory(providerFactory7, 3));
        this.queueProvider = Providers.memoize(new PairBindingFactory(this.envBridge, this.appConfig.tokenProvider, 3));
        ValueMapper valueMapper = new ValueMapper(this.queueProvider, 3);
        List primary7 = new ArrayList(1);
        new ArrayList(1).add(this.appModule.queueBindingSets);
        primary7.add(valueMapper);
        int listCapacity = ProviderList.defaultCapacity;
        this.workerProvider = Providers.memoize(new WorkerFactory(this.networkProvider, this.appConfig.timeProvider, 3));
        // The job group pairs workerProvider with the module's job binding sets; jobProvider's
        // value is cast to JobQueue in createHost.
        List primary8 = new ArrayList(1);
        List tertiary7 = new ArrayList(1);
        tertiary7.add(this.appModule.jobBindingSets);
        primary8.add(this.workerProvider);
        ProviderList providerFactory8 = new ProviderList(primary8, tertiary7);
        this.jobProvider = Providers.memoize(new ListBindingFactory(7, providerFactory8));
        this.flagProvider = Providers.memoize(new SelectorFactory(this.sessionProvider, 1, null));
        ClientBindingFactory downloadClient = new ClientBindingFactory(downloadProvider, 2, 0);
        ListenerFactory fileListeners = new ListenerFactory(this.fileResolver, null);
        HostOptionsFactory hostOptions = new HostOptionsFactory(this.appModule.contextProvider, this.appConfig.handlerFactory, this.envBridge, this.appModule.environmentFactory);
        // The sink group is collected through this builder: nine values go through l and four
        // through j, matching the 9 and 4 given to the constructor, and m() returns the resulting
        // ProviderList.
        androidx.appcompat.widget.m_2 sinkBuilder = new androidx.appcompat.widget.m_2(9, 4);
        sinkBuilder.l(this.appModule.sinkBindings);
        sinkBuilder.j(this.appModule.sinkBindingSets);
        sinkBuilder.l(this.appModule.sinkCoreBindings);
        sinkBuilder.l(this.appModule.sinkHostBindings);
        sinkBuilder.j(this.appModule.sinkCoreBindingSets);
        sinkBuilder.j(this.appModule.sinkHostBindingSets);
        sinkBuilder.j(this.appModule.sinkExtraBindingSets);
        sinkBuilder.l(this.appModule.sinkExtraBindings);
        sinkBuilder.l(this.appModule.sinkLateBindings);
        sinkBuilder.l(this.flagProvider);
        sinkBuilder.l(downloadClient);
        sinkBuilder.l(fileListeners);
        sinkBuilder.l(hostOptions);
        ProviderList providerFactory1 = sinkBuilder.m();
        // Its values are cast to Sink in both createSession and createHost.
        this.sinkProvider = Providers.memoize(new ListBindingFactory(5, providerFactory1));
        // gateProvider feeds the mediator group through gateRequests and is cast to Gate in
        // createSession.
        this.gateProvider = Providers.memoize(new ItemFilter(this.policyProvider, 3));
        RequestFactory gateRequests = new RequestFactory(this.gateProvider, 2, 0);
        this.reporterProvider = Providers.memoize(new PairBindingFactory(this.networkProvider, this.appConfig.timeProvider, 2));
        this.trackerProvider = Providers.memoize(new Combiner(this.hostProvider, this.clientProvider));
        ValueMapper valueMapper2 = new ValueMapper(this.fileResolver, 5, 0);
        // The mediator group holds gateRequests, reporterProvider and valueMapper2 in the first
        // list and the mediator binding sets and trackerProvider in the second; reducerProvider
        // and reportProvider also take mediatorProvider.
        List primary9 = new ArrayList(3);
        List tertiary8 = new ArrayList(2);
        tertiary8.add(this.appModule.mediatorBindingSets);
        primary9.add(gateRequests);
        primary9.add(this.reporterProvider);
        tertiary8.add(this.trackerProvider);
        primary9.add(valueMapper2);
        ProviderList providerFactory10 = new ProviderList(primary9, tertiary8);
        this.mediatorProvider = Providers.memoize(new SelectorFactory(providerFactory10, 2));
        // The resolver group has an empty first list, so resolverProvider rests only on the
        // module's resolver binding sets.
        List primary10 = Collections.emptyList();
        List tertiary9 = new ArrayList(1);
        tertiary9.add(this.appModule.resolverBindingSets);
        ProviderList providerFactory9 = new ProviderList(primary10, tertiary9);
        this.resolverProvider = Providers.memoize(new ResolverFactory(providerFactory9));
        this.codecProvider = Providers.memoize(new BindingCollector(storageProvider, 4));
        BindingCollector pipelineBindings = new BindingCollector(pipelineSupplier, 6, 0);
        // The filter group pairs codecProvider with pipelineBindings; filterProvider's value is
        // cast to Filters in createHost.
        List primary11 = new ArrayList(1);
        List tertiary10 = new ArrayList(1);
        primary11.add(this.codecProvider);
        tertiary10.add(pipelineBindings);
        ProviderList providerFactory11 = new ProviderList(primary11, tertiary10);
        this.filterProvider = Providers.memoize(new FilterFactory(providerFactory11, 5));
        this.formatterProvider = Providers.memoize(new FormatterFactory(this.networkProvider, this.appConfig.timeProvider, 0));
        LimiterFactory downloadLimiter = new LimiterFactory(downloadProvider, 2);
        FilterFactory pipelineFilter = new FilterFactory(pipelineSupplier, 6, 0);
        this.converterProvider = Providers.memoize(new Combiner(this.appConfig.contextFactory, this.appModule.flagsProvider, 6));
        RequestFactory converterRequests = new RequestFactory(this.converterProvider, 4, 0);
        // The sender set combines formatterProvider, downloadLimiter and converterRequests with
        // the module's filter binding sets and pipelineFilter; senderProvider then adds a
        // ProviderList holding only limiterProvider with an empty second list, plus the scheduler
        // provider.
        List primary12 = new ArrayList(3);
        Provider filters = this.filterProvider;
        List tertiary11 = new ArrayList(2);
        tertiary11.add(this.appModule.filterBindingSets);
        primary12.add(this.formatterProvider);
        primary12.add(downloadLimiter);
        tertiary11.add(pipelineFilter);
        primary12.add(converterRequests);
        ProviderList listProviderFactory2 = new ProviderList(primary12, tertiary11);
        SenderSetFactory senderSet = new SenderSetFactory(listProviderFactory2);
        this.limiterProvider = Providers.memoize(new LimiterFactory(storageProvider, 3));
        List primary13 = new ArrayList(1);
        List emptyList = Collections.emptyList();
        primary13.add(this.limiterProvider);
        ProviderList providerFactory12 = new ProviderList(primary13, emptyList);
        this.senderProvider = Providers.memoize(new SenderFactory(senderSet, providerFactory12, this.appConfig.schedulerProvider, 0));
        // exporterSupplier derives from authProvider; together with itemFilter over
        // converterProvider it forms the batcher group, and reducerProvider joins batcherProvider
        // with mediatorProvider.
        this.exporterSupplier = Providers.memoize(new SelectorFactory(this.authProvider, 4));
        FilterFactory exporterFilter = new FilterFactory(this.exporterSupplier, 7);
        ItemFilter itemFilter = new ItemFilter(this.converterProvider, 8, (Object) null);
        List primary14 = new ArrayList(1);
        List tertiary12 = new ArrayList(1);
        tertiary12.add(exporterFilter);
        primary14.add(itemFilter);
        ProviderList providerFactory13 = new ProviderList(primary14, tertiary12);
        this.batcherProvider = Providers.memoize(new RetryFactory(providerFactory13, 8));
        this.reducerProvider = Providers.memoize(new LogFactory(this.mediatorProvider, this.batcherProvider, 2));
        // The dispatcher path is a single chain: policyProvider and envBridge give
        // throttleProvider, throttleSelector wraps it, and a one-item ProviderList feeds
        // dispatcherProvider.
        this.throttleProvider = Providers.memoize(new ThrottleFactory(this.policyProvider, this.envBridge, 0));
        SelectorFactory throttleSelector = new SelectorFactory(this.throttleProvider, 3, null);
        List primary15 = new ArrayList(1);
        List emptyList2 = Collections.emptyList();
        primary15.add(throttleSelector);
        ProviderList listProviderFactory3 = new ProviderList(primary15, emptyList2);
        this.dispatcherProvider = Providers.memoize(new BindingCollector(listProviderFactory3, 5));
        this.sorterProvider = Providers.memoize(new SorterFactory(this.hostProvider, androidx.activity.l_2.s, this.clientProvider, 0));
        LimiterFactory pipelineLimiter = new LimiterFactory(this.pipelineSupplier, 5, 0);
        List primary16 = Collections.emptyList();
        // The view group has an empty first list and puts the module's view binding sets,
        // sorterProvider and pipelineLimiter in the second; viewProvider also takes the context
        // provider and envBridge.
        List tertiary13 = new ArrayList(3);
        tertiary13.add(this.appModule.viewBindingSets);
        tertiary13.add(this.sorterProvider);
        tertiary13.add(pipelineLimiter);
        ProviderList providerFactory14 = new ProviderList(primary16, tertiary13);
        this.viewProvider = Providers.memoize(new ViewFactory(this.appModule.contextProvider, providerFactory14, this.envBridge, 1));
        // bindingProvider is built on modelProvider, so these two assignments keep this order.
        this.modelProvider = Providers.memoize(new ModelFactory(this.appModule.contextProvider, this.appConfig.handlerFactory, this.envBridge));
        this.bindingProvider = Providers.memoize(new LogFactory(this.appModule.contextProvider, this.modelProvider));
        ValidatorFactory hostValidator = new ValidatorFactory(hostFactories, this.appConfig.timeProvider, 1);
        List primary17 = new ArrayList(1);
        List tertiary14 = new ArrayList(1);
        tertiary14.add(this.appModule.validatorBindingSets);
        primary17.add(hostValidator);
        ProviderList providerFactory15 = new ProviderList(primary17, tertiary14);
        this.validatorProvider = Providers.memoize(new ListBindingFactory(6, providerFactory15));
        // reportProvider takes 18 inputs and is read only by getReportStore, so it is assigned
        // after every provider field it names.
        this.reportProvider = Providers.memoize(new ReportFactory(this.appStateProvider, this.policyProvider, this.appModule.stateHolderProvider, this.mediatorProvider, this.appModule.moduleStateProvider, this.appConfig.timeProvider, this.viewProvider, this.hostProvider, this.bindingProvider, this.modelProvider, this.appConfig.deviceProvider, this.validatorProvider, this.appConfig.requestQueueProvider, this.appConfig.tokenProvider, this.appConfig.httpProvider, this.jobProvider, this.syncProvider, this.jsonProvider));
        // settingsProvider takes the same eleven inputs, in the same order, that createHost passes
        // to Host, so the two argument lists stay parallel.
        this.settingsProvider = Providers.memoize(new SettingsFactory(this.appStateProvider, this.jobProvider, this.pipelineProvider, this.policyProvider, this.sinkProvider, this.senderProvider, this.appModule.moduleStateProvider, this.resolverProvider, this.mediatorProvider, this.dispatcherProvider, this.filterProvider));
    }

    /**
     * Assembles a Session from a SessionHost describing environment, device, policy and sink, a
     * HostListenerSet of pipeline options and background-bound clients, and the sender, state
     * holder, gate, error handler and host info read from providers. Each call builds new
     * SessionInfo, listener set and Session objects, while the parts inside them come from get().
     */
    @Override
    public final Session createSession() {

        EnvironmentInfo environmentInfo = this.environment.info;
        androidx.activity.m_2.y(environmentInfo);
        // environment.device is read three times, for SessionHost, SessionInfo and Session, and
        // each read goes through m_2.y before use.
        DeviceInfo deviceInfo = this.environment.device;
        androidx.activity.m_2.y(deviceInfo);
        // authProvider yields the Policy and sinkProvider the Sink for the host.
        Policy policy = (Policy) this.authProvider.get();
        Sink sink = (Sink) this.sinkProvider.get();
        ModuleOptions moduleOptions = this.appModule.config.moduleOptions;
        Environment2 environment2 = this.environment;
        DeviceInfo sessionDevice = environment2.device;
        androidx.activity.m_2.y(sessionDevice);
        String name = environment2.name;
        BuildInfo buildInfo = (BuildInfo) appModule.buildInfoProvider.get();
        EnvironmentState state = environment2.state();
        String label = (String) appModule.labelProvider.get();
        // SessionInfo combines the device, the environment name and state() with the build info
        // and label from appModule providers.
        SessionInfo info = new SessionInfo(sessionDevice, name, buildInfo, state, label);

        // The networkProvider value serves as the session Clock.
        Clock clock = (Clock) this.networkProvider.get();
        AppModule module = appModule;
        int setSize = FixedSet.defaultSize;
        // The session listener set starts from the module config's default entries and adds one
        // ListenerBinding of the cache store with the immediate load options.
        FixedSetBuilder context = new FixedSetBuilder(2);
        context.addAll(module.config.defaultEntries);
        CacheStore cache = (CacheStore) appModule.cacheStoreProvider.get();
        LoadOptions loadOptions = DefaultOptions.immediate;
        androidx.activity.m_2.y(loadOptions);
        ListenerBinding liveMobileTypeItem = new ListenerBinding(cache, loadOptions);
        context.add(liveMobileTypeItem);
        FixedSet all = context.build();
        SessionListenerSet sessionListeners = new SessionListenerSet(all);
        ListenerRegistry listeners = (ListenerRegistry) this.listenerProvider.get();
        SessionHost host = new SessionHost(environmentInfo, deviceInfo, policy, sink, moduleOptions, info, clock, sessionListeners, listeners);

        Context applicationContext = (Context) this.appModule.contextProvider.get();
        HostFactoryBase factories = hostFactories;
        ResponseCache cache2 = factories.responseCache;
        FetchOptions cache1 = factories.fetchOptions;
        // The host listener set holds the options hostFactories returns for the current Pipeline,
        // then the Fetcher and the Converter, each bound with the background load options rather
        // than the immediate ones used for the cache store.
        FixedSetBuilder context2 = new FixedSetBuilder(3);
        Pipeline response = (Pipeline) this.pipelineSupplier.get();
        Set uriItems = this.hostFactories.optionsFor(response);
        androidx.activity.m_2.y(uriItems);
        context2.addAll(uriItems);

        Fetcher client = (Fetcher) this.fetchProvider.get();
        LoadOptions options = DefaultOptions.background;
        context2.add(new ListenerBinding(client, options));

        Converter client2 = (Converter) this.converterProvider.get();
        context2.add(new ListenerBinding(client2, options));
        FixedSet all2 = context2.build();
        HostListenerSet executor = new HostListenerSet(all2);
        // Sender, StateHolder and Gate come from senderProvider, the module's stateHolderProvider
        // and gateProvider.
        Sender expirationItem = (Sender) senderProvider.get();
        StateHolder stateHolder = (StateHolder) this.appModule.stateHolderProvider.get();
        Gate controller = (Gate) gateProvider.get();

        ApplicationComponent component = appConfig;
        DeviceInfo hostDevice = this.environment.device;
        androidx.activity.m_2.y(hostDevice);
        ErrorHandler errorHandler = (ErrorHandler) component.errorHandlerProvider.get();
        HostInfo hostInfo = (HostInfo) this.appModule.hostInfoProvider.get();
        // cache2 is the response cache and cache1 the fetch options, despite the numbering of
        // their names.
        return new Session(host, applicationContext, cache2, cache1, executor, expirationItem, stateHolder, controller, hostDevice, errorHandler, hostInfo);
    }

    /**
     * Builds a fresh Host from the current values of eleven providers on every call, casting each
     * to its role, for example policyProvider to Router and dispatcherProvider to FilterStore; the
     * same providers feed settingsProvider.
     */
    public final Host createHost() {
        ValueSource appState = this.appStateProvider;
        Host host = new Host((AppState) appState.get(), (JobQueue) this.jobProvider.get(), (SettingsStore) this.pipelineProvider.get(), (Router) this.policyProvider.get(), (Sink) this.sinkProvider.get(), (Sender) this.senderProvider.get(), (ModuleState) this.appModule.moduleStateProvider.get(), (Resolver) this.resolverProvider.get(), (Mediator) this.mediatorProvider.get(), (FilterStore) this.dispatcherProvider.get(), (Filters) this.filterProvider.get());
        return host;
    }

    /**
     * Returns the appStateProvider value, the same one createHost passes to Host.
     */
    @Override
    public final AppState getAppState() {
        return (AppState) this.appStateProvider.get();
    }

    /**
     * Backed by pipelineProvider, the pipeline group, which createHost also reads.
     */
    @Override
    public final SettingsStore getSettingsStore() {
        return (SettingsStore) this.pipelineProvider.get();
    }

    /**
     * Backed by dispatcherProvider, the end of the throttle chain.
     */
    @Override
    public final FilterStore getFilterStore() {
        return (FilterStore) this.dispatcherProvider.get();
    }

    /**
     * Backed by reducerProvider, which joins mediatorProvider and batcherProvider.
     */
    @Override
    public final CachePool getCacheStore() {
        return (CachePool) this.reducerProvider.get();
    }

    /**
     * The only reader of reportProvider.
     */
    @Override
    public final Report getReportStore() {
        return (Report) this.reportProvider.get();
    }

    public final Mediator getMediator() {
        return (Mediator) this.mediatorProvider.get();
    }

    /**
     * The Policy comes from authProvider, the group built from sessionSupplier, hostEvents,
     * routerProvider and the auth binding sets.
     */
    public final Policy getPolicy() {
        return (Policy) this.authProvider.get();
    }

    /**
     * The Router comes from policyProvider, the group that also feeds gateProvider and
     * throttleProvider.
     */
    public final Router getRouter() {
        return (Router) this.policyProvider.get();
    }

    /**
     * Returns pathResolver's value, which fileResolver also takes as input.
     */
    public final PathResolver getResolver() {
        return (PathResolver) this.pathResolver.get();
    }

    /**
     * Returns the settingsProvider value, built from the same inputs createHost uses.
     */
    public final SettingsSnapshot getSettings() {
        return (SettingsSnapshot) this.settingsProvider.get();
    }
}
