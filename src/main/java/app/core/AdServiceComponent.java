/*
 * Builds, in one long constructor, the object graph that one host scope uses to request, render
 * and report ads. Shared sources come from an ApplicationComponent, and per-scope values come from
 * the other constructor arguments. Each provider is created only after the providers it takes have
 * been assigned, so statement order is dependency order. Settings feed the request builder and
 * auction loader, a 40-entry signal list feeds an event dispatcher and router, and four app-open
 * interstitial renderers feed a registry and a render binder. These strands meet in adPipeline,
 * which getAdLoader returns, while getWaterfall returns networkModules and getSessionInfo returns
 * cacheProvider's value.
 */
package app.core;

/**
 * Component that wires the ad-service bindings for one host scope.
 */
public final class AdServiceComponent extends BaseComponent {
    /**
     * Same reference as this, set by a field initializer before the constructor body runs;
     * createRenderer hands it to every AdRenderer it builds, alongside the parent component.
     */
    public final AdServiceComponent selfRef = this;
    /**
     * Set from the first constructor argument and passed on by createRenderer; the constructor
     * reads most shared sources from it, either through its fields or through
     * ApplicationComponent's static getters.
     */
    public final ApplicationComponent parentComponent;
    /**
     * Kept so getScheduler can read its scheduler at call time; the same object also seeds
     * settingsProvider, deviceInfo, appMeasurementStore, mediationConfig, networkScope and
     * configHolder.
     */
    public final AppContext appContext;
    /**
     * getWorkQueue reads this scope's workQueue on every call, and the host-bound members built
     * near the end of the constructor each receive this same scope.
     */
    public final HostScope hostScope;
    /**
     * These fields are not final: each is assigned once early in the constructor and read back for
     * later providers. Reassigning one afterwards changes only later reads of the field, such as
     * getSessionInfo reading cacheProvider, and not the objects already built from the old value.
     */
    public SettingsProvider settingsProvider;
    public Provider cacheProvider;
    public Provider bridgeProvider;
    public Provider requestBuilder;
    public AuctionLoader auctionLoader;
    public SignalsCollector signalsCollector;
    public Provider tagProvider;
    public Provider rendererFactory;
    public Provider signalsProvider;
    public Provider rendererProvider;
    public Provider signalRegistry;
    public Provider rendererBindings;
    public Provider webViewBridge;
    public Provider webViewFactory;
    public adbinding.DelegatingProvider webViewHolder;
    public Provider timeSource;
    public ClockAdapter clockAdapter;
    public Provider viewFactory;
    /**
     * From here down the fields are final, so Java requires each to be assigned exactly once
     * before the constructor completes, and none can be swapped afterwards.
     */
    public final Provider adRequestHandler;
    public final Provider viewabilityChecker;
    public final Provider optOutSetting;
    public final Provider topicsConsentSetting;
    public final Provider appMeasurementStore;
    public final Provider assetLoader;
    public final Provider bannerLoader;
    public final Provider dynamicRenderer;
    public final Provider rendererGate;
    public final Provider deviceInfo;
    public final Provider requestSigner;
    public final Provider signerStore;
    public final Provider consentStore;
    public final Provider urlLoader;
    public final Provider gtmStore;
    public final Provider adCache;
    public final Provider clickHandler;
    public final Provider eventLog;
    public final Provider renderStateHolder;
    public final Provider renderStateList;
    public final Provider renderStateSource;
    public final Provider baseDispatchProvider;
    public final Provider adControllerProvider;
    /**
     * Returned by getWaterfall as an AdWaterfall; built from the host scope and a seven-entry
     * module list that ends with adControllerProvider.
     */
    public final Provider networkModules;
    public final Provider adPlatform;
    public final Provider adMetricsLogger;
    public final Provider privacyStore;
    public final Provider interstitialLoader;
    public final Provider rendererRegistry;
    public final Provider sdkModule;
    public final Provider networkRegistry;
    public final Provider clientEventReporter;
    public final Provider bidderStore;
    public final Provider bidderFacade;
    public final Provider networkAdapter;
    public final Provider adSignalsSource;
    public final Provider analyticsProvider;
    public final Provider timeoutReporter;
    public final Provider reporterProvider;
    /**
     * Returned by getAdLoader. It is the last of the main providers assigned, because its factory
     * takes the auction loader, render binder, network registry, event router and network
     * dispatcher built before it.
     */
    public final Provider adPipeline;
    /**
     * The members from here to the end are assigned after adPipeline, mostly from webViewFactory,
     * adCache, dynamicRenderer, timeoutReporter or the host scope.
     */
    public final ValueHolder sessionHolder;
    public final TimeSpan defaultTimeSpan;
    public final adbinding.CountingProvider adCacheCounter;
    public final ItemFilter webViewFilter;
    public final adbinding.DelegatingProvider hostDelegate;
    public final ConfigHolder configHolder;
    public final ReportSource adCacheReports;
    public final Provider rendererTransformer;
    public final ListHolder webViewList;
    public final ListHolder hostList;
    public final FileSource fileSource;
    public final KeyedProvider adCacheKeys;
    public final Provider rendererFlags;
    public final ProviderSelector webViewSelector;
    public final ValueMapper hostValueMapper;
    public final MutableSource mutableSource;
    public final ConsentGate consentGate;
    public final ConfigSwitch hostConfigSwitch;
    public final Provider adCacheOptions;
    public final Provider renderStateValue;
    public final Provider rendererMapper;
    public final Provider signerReports;
    public final TrackingProvider loaderTracking;
    public final adbinding.AppProvider hostAppProvider;
    public final ConfigSwitch defaultConfigSwitch;
    public final Provider timeoutOptions;
    public final Provider dispatchBinder;
    public final Provider hostBindings;
    public final Transformer hostTransformer;
    public final Accumulator accumulator;
    public final ServiceFactory serviceFactory;
    public final Provider hostReports;
    public final Marker primaryMarker;
    public final Marker secondaryMarker;

    /**
     * loaderFactory is read only by loaderTracking and configSource only by assetLoader.
     * providerFactory and preferences are read only after wrapping with
     * ProviderWrapper.ofNullable.
     */
    public AdServiceComponent(ApplicationComponent applicationComponent, LoaderFactory loaderFactory, HostScope hostScope1, AppContext appContext1,
            ConfigSource configSource, ProviderFactory providerFactory, Preferences preferences) {
        this.parentComponent = applicationComponent;
        this.appContext = appContext1;
        this.hostScope = hostScope1;
        // Must come first: bridgeProvider, requestBuilder, auctionLoader and many later providers
        // take settingsProvider, and the settingsProvider1 to settingsProvider9 locals all hold
        // this same object.
        this.settingsProvider = new SettingsProvider(appContext1);
        // Derived from the parent's keyProvider through androidx.activity.e_2.e. It is read back
        // from the field for the auction loader, event dispatcher, privacy store, render binder
        // and Network tracking source, so it has to be set before all of them.
        this.cacheProvider = androidx.activity.e_2.e(16, applicationComponent.keyProvider);
        SettingsProvider settingsProvider1 = this.settingsProvider;
        // The chained assignment stores the provider in bridgeProvider and keeps it in the local
        // bridge, which requestBuilder takes next; appMeasurementStore and consentStore later read
        // the field again through bridge1.
        Provider bridge = this.bridgeProvider = Providers.create(new ValueSupplier(settingsProvider1, 9));
        ContextSource contextSource = applicationComponent.contextSource;
        Provider webViewSource = applicationComponent.webViewSource;
        PathConfig pathConfig = applicationComponent.pathConfig;
        // The later metricsConfig1 local is assigned from this inside the BiddingProvider call, so
        // the auction loader, request builder, bidding provider, metrics list and service binder
        // all receive this one DEFAULT_CONFIG object.
        MetricsConfig metricsConfig = adformats.AdFormats.DEFAULT_CONFIG;
        Provider eventLogSource = applicationComponent.eventLogSource;
        // requestBuilder combines the parent's context, web-view, path and event-log sources with
        // the local settings and bridge. rendererBindings, the auction loader, the request signer,
        // the auction request factory, the first-party renderer and the render binder all take it.
        Provider requests = this.requestBuilder = Providers.create(new ReportingService(contextSource, webViewSource, pathConfig, settingsProvider1, bridge, metricsConfig, eventLogSource));
        ProviderWrapper scopeProvider = applicationComponent.scopeProvider;
        ContextSource contextSource1 = applicationComponent.contextSource;
        LayoutConfig layoutConfig = applicationComponent.layoutConfig;
        // Read once and reused: timeSpan1 and timeSpan2 are the same object. They are passed to
        // adRequestHandler, the click provider, the token provider, both TrackingSource instances
        // and selfProvider.
        TimeSpan timeSpan = androidx.activity.l_2.s;
        Provider cache = this.cacheProvider;
        Provider cacheSource = applicationComponent.cacheSource;
        AuctionLoader auctionLoader1;
        // Kept in a field because adPipeline reads it back from this.auctionLoader at the end of
        // the constructor; auctionLoader1 is the same object.
        this.auctionLoader = auctionLoader1 = new AuctionLoader(scopeProvider, contextSource1, layoutConfig, settingsProvider1, metricsConfig, cache, requests, cacheSource);
        // Shared by rendererFactory's SignalsBinder and by the event router, both of which read it
        // back from the field rather than from a local.
        this.signalsCollector = new SignalsCollector(contextSource1);
        // tagProvider goes to the SignalsBinder here and, through tags1, to the event router.
        Provider tags = this.tagProvider = Providers.create(globallog.GlobalLog.TAG_PROVIDER);
        ContextSource contextSource2 = applicationComponent.contextSource;
        SignalsCollector signalsCollector1 = this.signalsCollector;
        LayoutConfig layoutConfig1 = applicationComponent.layoutConfig;
        Resolver resolver = textutil.WeekdayNames.RESOLVER;
        // rendererFactory feeds the slot registry below, dynamicRenderer and interstitialLoader,
        // so it must be assigned before all three.
        this.rendererFactory = Providers.create(new SignalsBinder(contextSource2, signalsCollector1, layoutConfig1, resolver, tags));
        this.signalsProvider = Providers.create(signalsupply.SignalSupplier.INSTANCE);
        rendererProvider = Providers.create(textutil.WeekdayNames.RENDERER);
        // The slot map gets exactly two entries, matching the 2 given to the builder; every
        // ProviderMap builder in this constructor receives its entry count this way.
        ProviderMapBuilder slotBuilder = ProviderMap.builder(2);
        slotBuilder.put(SlotType.SIGNALS, this.signalsProvider);
        slotBuilder.put(SlotType.RENDERER, rendererProvider);
        ProviderMap slots = slotBuilder.build();
        Provider factory = this.rendererFactory;
        SlotRegistry slotRegistry = new SlotRegistry(factory, slots);
        // SlotRegistry pairs rendererFactory with the two-slot map, and the result becomes
        // signalRegistry, the first entry of the view-provider list behind adRequestHandler.
        signalRegistry = Providers.create(new adbinding.DelegatingProvider(slotRegistry, 9));
        // In each ProviderList builder in this constructor, the two arguments equal the number of
        // l calls and j calls that follow, here two and none, and m() yields the list.
        androidx.appcompat.widget.m_2 browserBuilder = ProviderList.builder(2, 0);
        browserBuilder.l(scrollview.ScrollViewHelper.INSTANCE);
        browserBuilder.l(viewtracking.ViewTracker.INSTANCE);
        ProviderList browserPackages = browserBuilder.m();
        Provider requestBuilder1 = this.requestBuilder;
        Provider requestProvider = applicationComponent.requestProvider;
        // Resolves from requestBuilder, the two-entry browser list and the parent's request
        // provider; webViewBridge is then built as a mapping over the same provider.
        Provider bindings = this.rendererBindings = Providers.create(new RendererResolver(requestBuilder1, browserPackages, requestProvider, 1));
        this.webViewBridge = Providers.create(new ProviderMapper(bindings));
        Provider slotProvider = applicationComponent.slotProvider;
        ProviderWrapper scopeProvider1 = applicationComponent.scopeProvider;
        // Read back from the field for webViewFlags, webViewSupplier and every web-view member at
        // the end, so it has to be set this early; webViewHolder wraps it directly without
        // Providers.create.
        Provider webViews = this.webViewFactory = Providers.create(new ScopedLookup(slotProvider, scopeProvider1, 1));
        this.webViewHolder = new adbinding.DelegatingProvider(webViews);
        // timeSource and clockAdapter are kept in fields because dispatchProvider reads both back
        // later, and networkTracking reads timeSource again; here they also build HistoryFilter
        // and PathFilter for viewFactory.
        Provider time = this.timeSource = Providers.create(textformat.VerseTextFormatter.INSTANCE);
        ContextSource contextSource3 = applicationComponent.contextSource;
        TimestampSource timestampSource = new TimestampSource(contextSource3);
        Provider bridgeSource = applicationComponent.bridgeSource;
        ClockAdapter clock = this.clockAdapter = new ClockAdapter(timestampSource, bridgeSource);
        HistoryConfig historyConfig = applicationComponent.historyConfig;
        HistoryFilter historyFilter = new HistoryFilter(clock, historyConfig);
        PathFilter pathFilter = new PathFilter(time, historyFilter);
        this.viewFactory = Providers.create(new ProviderSelector(pathFilter, 6, 0));
        // Two l and two j calls match the arguments (2, 2); the four providers become the
        // BindingList behind adRequestHandler.
        androidx.appcompat.widget.m_2 viewBuilder = ProviderList.builder(2, 2);
        viewBuilder.j(signalRegistry);
        viewBuilder.l(this.webViewBridge);
        viewBuilder.j(this.webViewHolder);
        viewBuilder.l(this.viewFactory);
        ProviderList viewProviders = viewBuilder.m();
        BindingList bindingList = new BindingList(viewProviders);
        Provider cacheSource1 = applicationComponent.cacheSource;
        // One of the most shared providers. The event router, the RTB and third-party renderers,
        // the render binder and adPipeline take it through adRequests and adRequests1, and
        // urlLoader reads the field.
        this.adRequestHandler = Providers.create(new ComposedProvider(timeSpan, cacheSource1, bindingList, 4));
        BucketConfig bucketConfig = applicationComponent.bucketConfig;
        ValueHolder measurementNpa = new ValueHolder(bucketConfig, 3);
        Provider fieldSource = applicationComponent.fieldSource;
        adbinding.DelegatingProvider inspectorServerData = new adbinding.DelegatingProvider(1, fieldSource);
        // This two-entry map is keyed by method names and becomes the first half of
        // settingsBundle. setAppMeasurementNPA is added with put, while setInspectorServerData and
        // every key of the nine-entry map are added with putProvider.
        ProviderMapBuilder methodsBuilder = ProviderMap.builder(2);
        methodsBuilder.put("setAppMeasurementNPA", measurementNpa);
        methodsBuilder.putProvider("setInspectorServerData", inspectorServerData);
        ProviderMap methods = methodsBuilder.build();
        ContextSource appContextSource = ApplicationComponent.getAppContextHolder(applicationComponent);
        // Created before the settings map because setCookie wraps it. urlLoader, the service
        // binder, the mediation source, interstitialLoader, both interstitial renderers,
        // selfProvider and the viewability adapter also take it.
        viewabilityChecker = Providers.create(new BaseProvider(appContext1, appContextSource));
        Transformer setCookie = new Transformer(2, viewabilityChecker);
        Provider displayProvider = ApplicationComponent.getDisplayProvider(applicationComponent);
        ItemFilter renderInBrowser = new ItemFilter(displayProvider, 1);
        HistoryConfig historyConfig1 = ApplicationComponent.getHistoryConfig(applicationComponent);
        // optOutSetting is stored as a field and also registered under contentUrlOptedOutSetting,
        // whereas the vertical opt-out ValueHolder built next is only a map entry.
        optOutSetting = Providers.create(new ItemFilter(historyConfig1, 0));
        HistoryConfig historyConfig2 = ApplicationComponent.getHistoryConfig(applicationComponent);
        ValueHolder verticalOptOut = new ValueHolder(historyConfig2, 2);
        ContextSource appContextSource1 = ApplicationComponent.getAppContextHolder(applicationComponent);
        OptionProvider consentConfig = new OptionProvider(appContextSource1, 0);
        Provider inspector = ApplicationComponent.getInspectorProvider(applicationComponent);
        ValueSupplier inspectorGesture = new ValueSupplier(inspector, 0);
        Provider inspector1 = ApplicationComponent.getInspectorProvider(applicationComponent);
        ValueMapper testMode = new ValueMapper(0, inspector1);
        // The only provider here built with LazyProviders.create instead of Providers.create; it
        // is both a field and the value under setPrivacyPreservingApiConsent.
        topicsConsentSetting = LazyProviders.create(adformats.AdFormats.DEFAULT_PROVIDER);
        ContextSource appContextSource2 = ApplicationComponent.getAppContextHolder(applicationComponent);
        // consentProvider is used twice: by the topics API selector here and by the TrackingSource
        // that closes the signal list.
        ConsentProvider consentProvider = new ConsentProvider(appContextSource2);
        ProviderSelector topicsApi = new ProviderSelector(consentProvider, 0);
        // Nine putProvider calls match the 9 given to the builder; each key is a method name
        // paired with the provider that serves it.
        ProviderMapBuilder settingsBuilder = ProviderMap.builder(9);
        settingsBuilder.putProvider("setCookie", setCookie);
        settingsBuilder.putProvider("setRenderInBrowser", renderInBrowser);
        settingsBuilder.putProvider("contentUrlOptedOutSetting", optOutSetting);
        settingsBuilder.putProvider("contentVerticalOptedOutSetting", verticalOptOut);
        settingsBuilder.putProvider("setAppMeasurementConsentConfig", consentConfig);
        settingsBuilder.putProvider("setInspectorGesture", inspectorGesture);
        settingsBuilder.putProvider("setTestMode", testMode);
        settingsBuilder.putProvider("setPrivacyPreservingApiConsent", topicsConsentSetting);
        settingsBuilder.putProvider("invokeGetTopicsApiWithRecordObservation", topicsApi);
        ProviderMap settingsMethods = settingsBuilder.build();
        // settingsBundle joins the two method maps, and AdPipelineFactory is the only consumer of
        // it in this constructor.
        SettingsBundle settingsBundle = new SettingsBundle(methods, settingsMethods);
        Provider clientInfo = ApplicationComponent.getClientProvider(applicationComponent);
        Provider deviceState = ApplicationComponent.getDeviceProvider(applicationComponent);
        Provider sessionState = ApplicationComponent.getSessionProvider(applicationComponent);
        ProviderTriple providerTriple = new ProviderTriple(clientInfo, deviceState, sessionState);
        Provider bridge1 = this.bridgeProvider;
        // appMeasurementStore pairs the app context with the bridge. assetLoader takes it
        // directly, and the recursive renderer, render binder and adPipeline take it through the
        // measurementStore local.
        appMeasurementStore = Providers.create(new Combiner(appContext1, bridge1));
        Provider storage = ApplicationComponent.getStorageProvider(applicationComponent);
        Provider adConfig = ApplicationComponent.getAdConfigProvider(applicationComponent);
        // assetLoader takes configSource, storage, the client, device and session triple,
        // appMeasurementStore and the ad config. The mediation source, recursive renderer,
        // app-open renderer and render binder reach it through assets and assets1.
        assetLoader = Providers.create(new ComponentBinder(configSource, storage, providerTriple, appMeasurementStore, adConfig, 1));
        ContextSource appContextSource3 = ApplicationComponent.getAppContextHolder(applicationComponent);
        PathConfig pathConfig1 = ApplicationComponent.getPathConfig(applicationComponent);
        // bannerLoader is mapped into bannerMapper for the module list and is passed directly to
        // the auction request factory.
        bannerLoader = Providers.create(new ConfigProvider(appContextSource3, pathConfig1, 2));
        ProviderMapper bannerMapper = new ProviderMapper(bannerLoader, 8, 0);
        // providerFactoryWrapper goes to dynamicRenderer here and later to the factoryReports
        // entry of the signal list.
        ProviderWrapper providerFactoryWrapper = ProviderWrapper.ofNullable(providerFactory);
        Provider rendererFactory1 = this.rendererFactory;
        // dynamicRenderer feeds rendererGate, sdkModule, clientEventReporter, rendererTransformer,
        // rendererFlags and rendererMapper, through the aliases dynamic, dynamic1 and dynamic2.
        dynamicRenderer = Providers.create(new ListProvider(rendererFactory1, providerFactoryWrapper, 1));
        rendererGate = Providers.create(new ValueHolder(dynamicRenderer, 10, 0));
        // deviceInfo is read from appContext1. The request signer, the signal encoder, the service
        // binder, the bridge lookup and the event router take it, the last three through
        // deviceInfo1 and deviceInfo2.
        deviceInfo = Providers.create(new adbinding.AppProvider(1, appContext1));
        Provider requestBuilder2 = this.requestBuilder;
        // These locals alias providers assigned just above; several, such as gate, signers, signer
        // and assets, are consumed much further down, so the aliases have to stay in scope until
        // then.
        Provider gate = rendererGate;
        Provider signing = ApplicationComponent.getSigningProvider(applicationComponent);
        Provider dynamic = dynamicRenderer;
        // Built from requestBuilder, the parent's signing provider and deviceInfo. signerStore
        // counts over it, and adSignalsSource and signerReports reuse it through the signer alias.
        requestSigner = Providers.create(new StatusProvider(requestBuilder2, signing, deviceInfo, 1));
        signerStore = Providers.create(new adbinding.CountingProvider(requestSigner, 5, 0));
        Provider webViewFactory1 = this.webViewFactory;
        FlagProvider webViewFlags = new FlagProvider(webViewFactory1);
        Provider measurementStore = appMeasurementStore;
        // hostSignals and the later hostListener both wrap the host scope; the first goes into the
        // module list and the second into the listener list.
        SignalListener hostSignals = new SignalListener(1, hostScope1);
        Provider inspector2 = ApplicationComponent.getInspectorProvider(applicationComponent);
        SettingsProvider settingsProvider2 = this.settingsProvider;
        Provider signer = requestSigner;
        Provider assets = assetLoader;
        // Combines the parent's inspector provider with settings and the bridge; consentSupplier
        // wraps it for the module list and consentTransformer for the listener list.
        consentStore = Providers.create(new SessionProvider(inspector2, settingsProvider2, bridge1, 2));
        ValueSupplier consentSupplier = new ValueSupplier(consentStore, 8, 0);
        // Chains adRequestHandler with viewabilityChecker; the event router receives it through
        // the urls alias.
        urlLoader = Providers.create(new ChainedProvider(this.adRequestHandler, viewabilityChecker, 3));
        Provider networkClient = ApplicationComponent.getNetworkClientProvider(applicationComponent);
        Provider urls = urlLoader;
        ContextSource appContextSource4 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider consent = consentStore;
        Provider tokens = ApplicationComponent.getTokenProvider(applicationComponent);
        // From here to the signal list, most objects pair a source with a fresh
        // ApplicationComponent.getExecutorProvider call, and most of them become one entry of the
        // 40-entry signal list.
        ClientBuilder clientBuilder = new ClientBuilder(networkClient, settingsProvider2, appContextSource4, tokens);
        Provider executor = ApplicationComponent.getExecutorProvider(applicationComponent);
        ScopedLookup clientLookup = new ScopedLookup(clientBuilder, executor, 3);
        ContextSource appContextSource5 = ApplicationComponent.getAppContextHolder(applicationComponent);
        RequestFactory requestFactory = new RequestFactory(appContextSource5);
        Provider executor1 = ApplicationComponent.getExecutorProvider(applicationComponent);
        SlotProvider requestSlots = new SlotProvider(requestFactory, executor1, 2);
        Provider slotSource = ApplicationComponent.getSlotSource(applicationComponent);
        Provider sizes = ApplicationComponent.getSizeProvider(applicationComponent);
        Provider formats = ApplicationComponent.getFormatProvider(applicationComponent);
        ParamSet paramSet = new ParamSet(slotSource, sizes, formats);
        Provider executor2 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ParamProvider paramProvider = new ParamProvider(paramSet, executor2, 1);
        ContextSource appContextSource6 = ApplicationComponent.getAppContextHolder(applicationComponent);
        CookieSource cookieSource = new CookieSource(appContextSource6);
        Provider executor3 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ComposedProvider cookieProvider = new ComposedProvider(cookieSource, executor3, 3);
        CompositeSignalSource compositeSignalSource = ApplicationComponent.getCompositeSignalSource(applicationComponent);
        Provider compositeSignalConfig = ApplicationComponent.getCompositeSignalConfig(applicationComponent);
        Provider timer = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider signers = signerStore;
        // This entry combines the composite signal source and config with the timer and, unlike
        // its neighbours, takes no executor.
        adbinding.TripleProvider tripleProvider = new adbinding.TripleProvider(compositeSignalSource, compositeSignalConfig, timer);
        AdLoaderSource adLoaderSource = ApplicationComponent.getAdLoaderSource(applicationComponent);
        Provider adLoaderConfig = ApplicationComponent.getAdLoaderConfig(applicationComponent);
        Provider timer1 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor4 = ApplicationComponent.getExecutorProvider(applicationComponent);
        AdLoaderFactory adLoaderFactory = new AdLoaderFactory(adLoaderSource, adLoaderConfig, timer1, executor4, 0);
        NetworkSource networkSource = ApplicationComponent.getNetworkSource(applicationComponent);
        Provider networkSettings = ApplicationComponent.getNetworkSettings(applicationComponent);
        Provider timer2 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor5 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider adRequests = this.adRequestHandler;
        NetworkLoader networkLoader = new NetworkLoader(networkSource, networkSettings, timer2, executor5);
        Provider networkClient1 = ApplicationComponent.getNetworkClientProvider(applicationComponent);
        Provider executor6 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ProviderTransformer clientTransformer = new ProviderTransformer(networkClient1, executor6, 8);
        HeaderSource headerSource = ApplicationComponent.getHeaderSource(applicationComponent);
        Provider headerSettings = ApplicationComponent.getHeaderSettings(applicationComponent);
        Provider timer3 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor7 = ApplicationComponent.getExecutorProvider(applicationComponent);
        HeaderProvider headerProvider = new HeaderProvider(headerSource, headerSettings, timer3, executor7);
        Provider cookies = ApplicationComponent.getCookieProvider(applicationComponent);
        Provider executor8 = ApplicationComponent.getExecutorProvider(applicationComponent);
        PairProvider cookiePair = new PairProvider(cookies, executor8, 4);
        ResponseSource responseSource = ApplicationComponent.getResponseSource(applicationComponent);
        Provider responseSettings = ApplicationComponent.getResponseSettings(applicationComponent);
        Provider timer4 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor9 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ResponseLoader responseLoader = new ResponseLoader(responseSource, responseSettings, timer4, executor9, 2);
        Provider impressions = ApplicationComponent.getImpressionProvider(applicationComponent);
        ContextSource appContextSource7 = ApplicationComponent.getAppContextHolder(applicationComponent);
        ImpressionSource impressionSource = new ImpressionSource(impressions, appContextSource7);
        Provider executor10 = ApplicationComponent.getExecutorProvider(applicationComponent);
        PairProvider impressionPair = new PairProvider(impressionSource, executor10, 5);
        new SizeLimiter(4, 0);
        Provider executor11 = ApplicationComponent.getExecutorProvider(applicationComponent);
        RequestBinder requestBinder = new RequestBinder(executor11, 12, null);
        Provider displayProvider1 = ApplicationComponent.getDisplayProvider(applicationComponent);
        ScreenSource screenSource = new ScreenSource(displayProvider1);
        Provider executor12 = ApplicationComponent.getExecutorProvider(applicationComponent);
        adbinding.IndexedProvider screenProvider = new adbinding.IndexedProvider(screenSource, executor12, 9);
        AdSizeSource adSizeSource = ApplicationComponent.getAdSizeSource(applicationComponent);
        Provider adSizeSettings = ApplicationComponent.getAdSizeSettings(applicationComponent);
        Provider timer5 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor13 = ApplicationComponent.getExecutorProvider(applicationComponent);
        AdSlotProvider adSlotProvider = new AdSlotProvider(adSizeSource, adSizeSettings, timer5, executor13, 2);
        ContextSource appContextSource8 = ApplicationComponent.getAppContextHolder(applicationComponent);
        ConfigReader configReader = new ConfigReader(appContextSource8);
        Provider executor14 = ApplicationComponent.getExecutorProvider(applicationComponent);
        TrackingProvider configTracking = new TrackingProvider(configReader, executor14, 4);
        ProviderWrapper preferencesWrapper = ProviderWrapper.ofNullable(preferences);
        PrivacySource privacySource = new PrivacySource(preferencesWrapper);
        Provider executor15 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ChainedProvider privacyChain = new ChainedProvider(privacySource, executor15, 4);
        Provider bidding = ApplicationComponent.getBiddingProvider(applicationComponent);
        MetricsConfig metricsConfig1;
        // metricsConfig1 is assigned inside the argument list, so the bidding provider gets the
        // same DEFAULT_CONFIG object as the auction loader.
        BiddingProvider biddingProvider = new BiddingProvider(bidding, settingsProvider2, metricsConfig1 = metricsConfig);
        Provider executor16 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ProviderTransformer biddingTransformer = new ProviderTransformer(biddingProvider, executor16, 7);
        new ConsentGate(7, 0);
        Provider executor17 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Transformer executorTransformer = new Transformer(executor17, 15);
        Provider inspector3 = ApplicationComponent.getInspectorProvider(applicationComponent);
        BidderSource bidderSource = new BidderSource(inspector3);
        Provider executor18 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ScopedLookup bidderLookup = new ScopedLookup(bidderSource, executor18, 4);
        FormatSource formatSource = new FormatSource(settingsProvider2);
        Provider executor19 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Combiner formatCombiner = new Combiner(formatSource, executor19, 5);
        Provider encoding = ApplicationComponent.getEncodingProvider(applicationComponent);
        // The encoder takes deviceInfo directly, while deviceInfo1 aliases it for the service
        // binder and event router below.
        SignalEncoder signalEncoder = new SignalEncoder(settingsProvider2, encoding, deviceInfo);
        Provider executor20 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider deviceInfo1 = deviceInfo;
        BaseProvider encoderProvider = new BaseProvider(signalEncoder, executor20, 3);
        NetworkBinding networkBinding = ApplicationComponent.getNetworkBinding(applicationComponent);
        Provider bindingSettings = ApplicationComponent.getBindingSettings(applicationComponent);
        Provider timer6 = ApplicationComponent.getTimerProvider(applicationComponent);
        // The cast makes the call match the StatusProvider constructor that takes a Provider
        // first, the same shape used for requestSigner.
        StatusProvider bindingStatus = new StatusProvider((Provider) networkBinding, bindingSettings, timer6, 4);
        ContextSource appContextSource9 = ApplicationComponent.getAppContextHolder(applicationComponent);
        LayoutConfig layoutConfig2 = ApplicationComponent.getLayoutConfig(applicationComponent);
        ExtraSource extraSource = new ExtraSource(appContextSource9, settingsProvider2, layoutConfig2);
        Provider executor21 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ConfigProvider extraConfig = new ConfigProvider(extraSource, executor21, 1);
        LifecycleSource lifecycleSource = ApplicationComponent.getLifecycleSource(applicationComponent);
        Provider lifecycleSettings = ApplicationComponent.getLifecycleSettings(applicationComponent);
        Provider timer7 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor22 = ApplicationComponent.getExecutorProvider(applicationComponent);
        LifecycleProvider lifecycleProvider = new LifecycleProvider(lifecycleSource, lifecycleSettings, timer7, executor22, 1);
        ContextSource appContextSource10 = ApplicationComponent.getAppContextHolder(applicationComponent);
        ContextReader contextReader = new ContextReader(appContextSource10);
        ContextSource appContextSource11 = ApplicationComponent.getAppContextHolder(applicationComponent);
        ContextBinding contextBinding = new ContextBinding(contextReader, appContextSource11);
        ViewSource viewSource = ApplicationComponent.getViewSource(applicationComponent);
        Provider viewSettings = ApplicationComponent.getViewSettings(applicationComponent);
        Provider timer8 = ApplicationComponent.getTimerProvider(applicationComponent);
        Provider executor23 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ViewProvider viewProvider = new ViewProvider(viewSource, viewSettings, timer8, executor23);
        ContextSource appContextSource12 = ApplicationComponent.getAppContextHolder(applicationComponent);
        BannerSource bannerSource = new BannerSource(appContextSource12);
        Provider executor24 = ApplicationComponent.getExecutorProvider(applicationComponent);
        adbinding.IndexedProvider bannerProvider = new adbinding.IndexedProvider(bannerSource, executor24, 8);
        Provider storage1 = ApplicationComponent.getStorageProvider(applicationComponent);
        PathConfig pathConfig2 = ApplicationComponent.getPathConfig(applicationComponent);
        // gtmStore feeds adCache. Both are field-backed because adCache is reused by cacheHolder
        // and the auction request factory, and through adCache1 to adCache3 by the cache filter,
        // mapper, counter, reports, keys and options.
        gtmStore = Providers.create(new GtmProvider(storage1, pathConfig2, settingsProvider2));
        Provider storage2 = ApplicationComponent.getStorageProvider(applicationComponent);
        adCache = Providers.create(new ProviderTransformer(storage2, gtmStore, 2));
        // cacheHolder is shared by the auction request factory in the signal list and by the
        // mediation source behind adMetricsLogger.
        CacheHolder cacheHolder = new CacheHolder(adCache);
        ContextSource appContextSource13 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider auctions = ApplicationComponent.getAuctionProvider(applicationComponent);
        Provider adSource = ApplicationComponent.getAdSource(applicationComponent);
        Provider eventSink = ApplicationComponent.getEventSink(applicationComponent);
        // Takes bannerLoader and requestBuilder2 directly, so both must already be assigned here.
        AuctionRequestFactory auctionRequestFactory = new AuctionRequestFactory(appContextSource13, cacheHolder, auctions, adCache, bannerLoader, settingsProvider2, requestBuilder2, adSource, eventSink);
        Provider storage3 = ApplicationComponent.getStorageProvider(applicationComponent);
        adbinding.BoundProvider storageBinding = new adbinding.BoundProvider(storage3, settingsProvider2, 4);
        androidx.appcompat.widget.m_2 metricsBuilder = ProviderList.builder(1, 0);
        metricsBuilder.l(metricsConfig1);
        ProviderList metricsList = metricsBuilder.m();
        Transformer metricsTransformer = new Transformer(14, metricsList);
        NetworkScope networkScope = new NetworkScope(appContext1);
        ValueMapper networkMapper = new ValueMapper(11, networkScope);
        ReportSource factoryReports = new ReportSource(providerFactoryWrapper, 9);
        SettingsProvider settingsProvider3 = this.settingsProvider;
        PathConfig pathConfig3 = ApplicationComponent.getPathConfig(applicationComponent);
        Provider adCache1 = adCache;
        ScopedLookup settingsLookup = new ScopedLookup(settingsProvider3, pathConfig3);
        Provider clicks = ApplicationComponent.getClickProvider(applicationComponent);
        ContextSource appContextSource14 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider eventSink1 = ApplicationComponent.getEventSink(applicationComponent);
        // clickHandler merges the parent's click provider, the context holder, settings and event
        // sink; clickProvider wraps it with the shared timeSpan for the signal list.
        clickHandler = Providers.create(new ReportSink(clicks, appContextSource14, settingsProvider3, eventSink1));
        Provider executor25 = ApplicationComponent.getExecutorProvider(applicationComponent);
        TimeSpan timeSpan1;
        adbinding.IndexedProvider clickProvider = new adbinding.IndexedProvider(clickHandler, timeSpan1 = timeSpan, executor25, 7);
        // Derived through androidx.activity.e_2.e like cacheProvider and renderStateList, here
        // from the parent's slot source. The service binder and serviceBundle receive it as
        // events.
        eventLog = androidx.activity.e_2.e(12, ApplicationComponent.getSlotSource(applicationComponent));
        Provider executor26 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider experiments = ApplicationComponent.getExperimentProvider(applicationComponent);
        Provider slotSource1 = ApplicationComponent.getSlotSource(applicationComponent);
        Provider logger = ApplicationComponent.getLoggerProvider(applicationComponent);
        Provider events = eventLog;
        // The service binder takes viewabilityChecker, the events alias and deviceInfo1, so it has
        // to follow all three.
        ServiceBinder serviceBinder = new ServiceBinder(executor26, metricsConfig1, experiments, viewabilityChecker, settingsProvider3, events, slotSource1, logger, deviceInfo1, 1);
        Provider bridge2 = this.bridgeProvider;
        Provider deviceInfo2;
        ScopedLookup bridgeLookup = new ScopedLookup(bridge2, deviceInfo2 = deviceInfo1, 5);
        ContextSource appContextSource15 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider tokens1 = ApplicationComponent.getTokenProvider(applicationComponent);
        Provider executor27 = ApplicationComponent.getExecutorProvider(applicationComponent);
        TokenProvider tokenProvider = new TokenProvider(appContextSource15, tokens1, executor27, timeSpan1, 1);
        HistoryConfig historyConfig3 = ApplicationComponent.getHistoryConfig(applicationComponent);
        ContextSource appContextSource16 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider executor28 = ApplicationComponent.getExecutorProvider(applicationComponent);
        LayoutConfig layoutConfig3 = ApplicationComponent.getLayoutConfig(applicationComponent);
        TrackingSource trackingSource = new TrackingSource(historyConfig3, appContextSource16, timeSpan1, executor28, consentProvider, settingsProvider3, layoutConfig3, 1);
        // The 38 l and 2 j calls match the arguments (38, 2); executorTransformer and
        // contextBinding are the two added with j, and all 40 entries go to EventDispatcher.
        androidx.appcompat.widget.m_2 signalBuilder = ProviderList.builder(38, 2);
        signalBuilder.l(clientLookup);
        signalBuilder.l(requestSlots);
        signalBuilder.l(paramProvider);
        signalBuilder.l(cookieProvider);
        signalBuilder.l(tripleProvider);
        signalBuilder.l(adLoaderFactory);
        signalBuilder.l(networkLoader);
        signalBuilder.l(clientTransformer);
        signalBuilder.l(headerProvider);
        signalBuilder.l(cookiePair);
        signalBuilder.l(responseLoader);
        signalBuilder.l(impressionPair);
        signalBuilder.l(requestBinder);
        signalBuilder.l(screenProvider);
        signalBuilder.l(adSlotProvider);
        signalBuilder.l(configTracking);
        signalBuilder.l(privacyChain);
        signalBuilder.l(biddingTransformer);
        signalBuilder.j(executorTransformer);
        signalBuilder.l(bidderLookup);
        signalBuilder.l(formatCombiner);
        signalBuilder.l(encoderProvider);
        signalBuilder.l(bindingStatus);
        signalBuilder.l(extraConfig);
        signalBuilder.l(lifecycleProvider);
        signalBuilder.j(contextBinding);
        signalBuilder.l(viewProvider);
        signalBuilder.l(bannerProvider);
        signalBuilder.l(auctionRequestFactory);
        signalBuilder.l(storageBinding);
        signalBuilder.l(metricsTransformer);
        signalBuilder.l(networkMapper);
        signalBuilder.l(factoryReports);
        signalBuilder.l(settingsLookup);
        signalBuilder.l(clickProvider);
        // The one entry taken straight from the parent instead of being built in this constructor.
        signalBuilder.l(ApplicationComponent.getExtraBinding(applicationComponent));
        signalBuilder.l(serviceBinder);
        signalBuilder.l(bridgeLookup);
        signalBuilder.l(tokenProvider);
        signalBuilder.l(trackingSource);
        ProviderList signalProviders = signalBuilder.m();
        ContextSource appContextSource17 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider cache1 = this.cacheProvider;
        Provider sessionState1 = ApplicationComponent.getSessionProvider(applicationComponent);
        // The event router is the only consumer of eventDispatcher here; it pairs the signal list
        // with the app context, cacheProvider and the parent's session provider.
        EventDispatcher eventDispatcher = new EventDispatcher(appContextSource17, signalProviders, cache1, sessionState1);
        Provider storage4 = ApplicationComponent.getStorageProvider(applicationComponent);
        Provider adSource1 = ApplicationComponent.getAdSource(applicationComponent);
        SettingsProvider settingsProvider4 = this.settingsProvider;
        Provider bridge3 = this.bridgeProvider;
        // Built with AdSlotProvider from storage, ad source, settings and bridge. renderStateList
        // derives from it and is the single j entry of stateProviders, and renderStateValue at the
        // end wraps it through the renderState alias.
        renderStateHolder = Providers.create(new AdSlotProvider(storage4, adSource1, settingsProvider4, bridge3, 0));
        renderStateList = androidx.activity.e_2.e(3, renderStateHolder);
        androidx.appcompat.widget.m_2 stateBuilder = ProviderList.builder(0, 1);
        stateBuilder.j(renderStateList);
        ProviderList stateProviders = stateBuilder.m();
        // renderStateSource is handed to the event router, which therefore has to be built after
        // it.
        renderStateSource = Providers.create(new KeyedProvider(stateProviders, 5));
        LayoutConfig layoutConfig4 = ApplicationComponent.getLayoutConfig(applicationComponent);
        Provider routerConfig = ApplicationComponent.getRouterConfig(applicationComponent);
        SignalsCollector signalsCollector2 = this.signalsCollector;
        Provider listeners = ApplicationComponent.getListenerProvider(applicationComponent);
        HistoryConfig historyConfig4 = ApplicationComponent.getHistoryConfig(applicationComponent);
        Provider tags1 = this.tagProvider;
        SettingsProvider settingsProvider5 = this.settingsProvider;
        // The router collects twelve inputs, including adRequestHandler, urlLoader, the event
        // dispatcher, renderStateSource and deviceInfo2. It is used by dispatchProvider and again,
        // directly, by adPipeline.
        EventRouter eventRouter = new EventRouter(adRequests, layoutConfig4, routerConfig, signalsCollector2, listeners, urls, historyConfig4, tags1, eventDispatcher, settingsProvider5, renderStateSource, deviceInfo2);
        ContextSource appContextSource18 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider time1 = this.timeSource;
        ClockAdapter clock1 = this.clockAdapter;
        HistoryConfig historyConfig5 = ApplicationComponent.getHistoryConfig(applicationComponent);
        DispatchProvider dispatchProvider = new DispatchProvider(appContextSource18, eventRouter, time1, clock1, historyConfig5);
        HistoryConfig historyConfig6 = ApplicationComponent.getHistoryConfig(applicationComponent);
        // baseDispatchProvider wraps the dispatch provider; adControllerProvider maps over it for
        // the module list, and dispatchBinder at the end reuses it through dispatch.
        baseDispatchProvider = Providers.create(new BaseProvider(dispatchProvider, historyConfig6, 2));
        adControllerProvider = Providers.create(new ValueMapper(baseDispatchProvider, 10));
        // Five l and two j calls match (5, 2); webViewFlags and hostSignals are the j entries, and
        // the seven providers make up networkModules.
        androidx.appcompat.widget.m_2 moduleBuilder = ProviderList.builder(5, 2);
        moduleBuilder.l(bannerMapper);
        moduleBuilder.l(gate);
        moduleBuilder.l(signers);
        moduleBuilder.j(webViewFlags);
        moduleBuilder.j(hostSignals);
        moduleBuilder.l(consentSupplier);
        moduleBuilder.l(adControllerProvider);
        ProviderList modules = moduleBuilder.m();
        networkModules = Providers.create(new ListProvider(hostScope1, modules));
        MediationConfig mediationConfig = new MediationConfig(appContext1);
        // adPlatform and mediationConfig are built just before adMetricsLogger, and that mediation
        // source is the only consumer of each here.
        adPlatform = Providers.create(textutil.WeekdayNames.PLATFORM);
        LayoutConfig layoutConfig5 = ApplicationComponent.getLayoutConfig(applicationComponent);
        Provider auctions1 = ApplicationComponent.getAuctionProvider(applicationComponent);
        Provider storage5 = ApplicationComponent.getStorageProvider(applicationComponent);
        Provider clicks1 = ApplicationComponent.getClickProvider(applicationComponent);
        // adMetricsLogger is consumed by appOpenRenderer and renderBinder, so it has to be set
        // before both.
        adMetricsLogger = Providers.create(new MediationSource(assets, layoutConfig5, cacheHolder, auctions1, viewabilityChecker, mediationConfig, adPlatform, storage5, clicks1));
        // Wraps this component while it is still being built. Fields assigned after this point,
        // such as networkRegistry and adPipeline, are still null here, so any read of them through
        // the wrapper before the constructor returns sees null.
        ProviderWrapper selfWrapper = ProviderWrapper.of(this);
        ProviderPair providerPair = new ProviderPair(viewabilityChecker, selfWrapper);
        Provider slotSource2 = ApplicationComponent.getSlotSource(applicationComponent);
        ServiceBundle serviceBundle = new ServiceBundle(events, slotSource2);
        Provider rendererConfig = ApplicationComponent.getRendererConfig(applicationComponent);
        // rtbRenderer and the three renderers built after it become the four values of the
        // renderer map, keyed by their AppOpenInterstitial names.
        ReportSink rtbRenderer = new ReportSink(adRequests, rendererConfig, providerPair, serviceBundle, 0);
        ContextSource appContextSource19 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider executor29 = ApplicationComponent.getExecutorProvider(applicationComponent);
        ApplicationComponent.getDefaultsProvider(applicationComponent);
        Provider cache2 = this.cacheProvider;
        // privacyStore feeds only interstitialLoader, which the first-party renderer then takes,
        // so these three must stay in this order.
        privacyStore = Providers.create(new GtmProvider(appContextSource19, executor29, cache2));
        MetricsModuleSource metricsModuleSource = ApplicationComponent.getMetricsModuleSource(applicationComponent);
        ValueSupplier metricsModule = new ValueSupplier(metricsModuleSource, 2);
        Provider clicks2 = ApplicationComponent.getClickProvider(applicationComponent);
        LayoutConfig layoutConfig6 = ApplicationComponent.getLayoutConfig(applicationComponent);
        NetworkConfig networkConfig = ApplicationComponent.getNetworkConfig(applicationComponent);
        Provider rendererFactory2 = this.rendererFactory;
        Provider eventProvider = ApplicationComponent.getEventProvider(applicationComponent);
        Provider clockSource = ApplicationComponent.getClockSource(applicationComponent);
        interstitialLoader = Providers.create(new ServiceBinder(viewabilityChecker, clicks2, privacyStore, layoutConfig6, networkConfig, rendererFactory2, metricsModule, eventProvider, clockSource, 0));
        Provider renderConfig = ApplicationComponent.getRenderConfigProvider(applicationComponent);
        SettingsProvider settingsProvider6 = this.settingsProvider;
        LayoutConfig layoutConfig7 = ApplicationComponent.getLayoutConfig(applicationComponent);
        Provider eventProvider1 = ApplicationComponent.getEventProvider(applicationComponent);
        Provider requestBuilder3 = this.requestBuilder;
        Provider sessionState2 = ApplicationComponent.getSessionProvider(applicationComponent);
        RenderRouter firstPartyRenderer = new RenderRouter(selfWrapper, viewabilityChecker, renderConfig, interstitialLoader, settingsProvider6, layoutConfig7, eventProvider1, requestBuilder3, sessionState2, 0);
        ContextFactory contextFactory = new ContextFactory(appContext1);
        HostFactory hostFactory = new HostFactory(hostScope1);
        ProviderWrapper optOutSource = ApplicationComponent.getOptOutSource(applicationComponent);
        // The recursive renderer reuses assets and measurementStore and wraps appContext1 and the
        // host scope in fresh factory objects.
        RecursiveRenderer recursiveRenderer = new RecursiveRenderer(optOutSource, contextFactory, hostFactory, assets, measurementStore, 1);
        TimeSpan timeSpan2;
        // selfProvider pairs viewabilityChecker with selfWrapper and the shared timeSpan, and the
        // third-party renderer is its only consumer here.
        adbinding.IndexedProvider selfProvider = new adbinding.IndexedProvider(viewabilityChecker, selfWrapper, timeSpan2 = timeSpan1, 6);
        Provider rendererConfig1 = ApplicationComponent.getRendererConfig(applicationComponent);
        Provider rendererSource = ApplicationComponent.getRendererSource(applicationComponent);
        Provider dispatch = baseDispatchProvider;
        Provider renderState = renderStateHolder;
        Provider adRequests1;
        ThirdPartyRenderer thirdPartyRenderer = new ThirdPartyRenderer(adRequests1 = adRequests, rendererConfig1, rendererSource, selfProvider);
        // Four putProvider calls match builder(4); rendererRegistry wraps the map and is shared by
        // appOpenRenderer and renderBinder.
        ProviderMapBuilder rendererBuilder = ProviderMap.builder(4);
        rendererBuilder.putProvider("RtbRendererAppOpenInterstitial", rtbRenderer);
        rendererBuilder.putProvider("FirstPartyRendererAppOpenInterstitial", firstPartyRenderer);
        rendererBuilder.putProvider("RecursiveRendererAppOpenInterstitial", recursiveRenderer);
        rendererBuilder.putProvider("ThirdPartyRendererAppOpenInterstitial", thirdPartyRenderer);
        ProviderMap renderers = rendererBuilder.build();
        rendererRegistry = Providers.create(new ValueSupplier(renderers, 1));
        Provider executor30 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider assets1;
        AppOpenRenderer appOpenRenderer = new AppOpenRenderer(executor30, rendererRegistry, assets1 = assets, adMetricsLogger);
        ContextSource appContextSource20 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider adConfig1 = ApplicationComponent.getAdConfigProvider(applicationComponent);
        Provider executor31 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider cache3 = this.cacheProvider;
        Provider requestBuilder4 = this.requestBuilder;
        // renderBinder gathers adRequestHandler, assets, networkModules, adMetricsLogger,
        // rendererRegistry, appOpenRenderer and more, so all of them must be assigned first;
        // adPipeline is its only consumer here.
        RenderBinder renderBinder = new RenderBinder(appContextSource20, adRequests1, assets1, networkModules, adMetricsLogger, adConfig1, rendererRegistry, executor31, measurementStore, cache3, appOpenRenderer, requestBuilder4);
        Provider adCache2;
        // Casting null to Object selects the ItemFilter constructor overload whose third parameter
        // accepts an Object.
        ItemFilter adCacheFilter = new ItemFilter(adCache2 = adCache1, 4, (Object) null);
        Provider dynamic1;
        sdkModule = Providers.create(new ValueSupplier(dynamic1 = dynamic, 6, 0));
        androidx.appcompat.widget.m_2 sdkBuilder = ProviderList.builder(2, 0);
        sdkBuilder.l(adCacheFilter);
        sdkBuilder.l(sdkModule);
        ProviderList sdkProviders = sdkBuilder.m();
        // networkRegistry lists the cache filter and sdkModule, and adPipeline takes it through
        // the networkRegistry1 alias.
        this.networkRegistry = Providers.create(new ListHolder(4, sdkProviders));
        // An explicit null wrapped with ofNullable, passed to AdPipelineFactory as its seventh
        // argument.
        ProviderWrapper emptyWrapper = ProviderWrapper.ofNullable(null);
        ContextSource appContextSource21 = ApplicationComponent.getAppContextHolder(applicationComponent);
        StatusReader statusReader = new StatusReader(appContextSource21);
        OptionsConfig optionsConfig = ApplicationComponent.getOptionsConfig(applicationComponent);
        OptionsReader optionsReader = new OptionsReader(optionsConfig);
        ContextSource appContextSource22 = ApplicationComponent.getAppContextHolder(applicationComponent);
        FeatureConfig featureConfig = ApplicationComponent.getFeatureConfig(applicationComponent);
        Provider options = ApplicationComponent.getOptionsProvider(applicationComponent);
        Provider networkState = ApplicationComponent.getNetworkStateProvider(applicationComponent);
        // requestOptions is shared by statusRequest, which goes to adPipeline, and
        // viewabilityRequest, which goes into the Network tracking source.
        RequestOptions requestOptions = new RequestOptions(appContextSource22, featureConfig, optionsReader, options, networkState);
        StatusRequest statusRequest = new StatusRequest(statusReader, requestOptions);
        ViewabilityAdapter viewabilityAdapter = new ViewabilityAdapter(viewabilityChecker);
        ViewabilityRequest viewabilityRequest = new ViewabilityRequest(viewabilityAdapter, requestOptions);
        ContextSource appContextSource23 = ApplicationComponent.getAppContextHolder(applicationComponent);
        SettingsProvider settingsProvider7 = this.settingsProvider;
        Provider executor32 = ApplicationComponent.getExecutorProvider(applicationComponent);
        Provider time2 = this.timeSource;
        Provider cache4 = this.cacheProvider;
        TrackingSource networkTracking = new TrackingSource(appContextSource23, settingsProvider7, viewabilityRequest, timeSpan2, executor32, time2, cache4, 0);
        // The named map has one key, Network, and networkDispatcher pairs it with the listener set
        // built below.
        NamedProviderMapBuilder networkBuilder = NamedProviderMap.builder();
        networkBuilder.put("Network", networkTracking);
        NamedProviderMap networks = networkBuilder.build();
        ProviderMapper adCacheMapper = new ProviderMapper(adCache2, 2, 0);
        clientEventReporter = Providers.create(new RequestBinder(dynamic1, 8, 0));
        ContextSource appContextSource24 = ApplicationComponent.getAppContextHolder(applicationComponent);
        SettingsProvider settingsProvider8 = this.settingsProvider;
        LayoutConfig layoutConfig8 = ApplicationComponent.getLayoutConfig(applicationComponent);
        HistoryConfig historyConfig7 = ApplicationComponent.getHistoryConfig(applicationComponent);
        Provider sizes1 = ApplicationComponent.getSizeProvider(applicationComponent);
        Provider networkState1 = ApplicationComponent.getNetworkStateProvider(applicationComponent);
        // bidderStore is built from context, settings, layout, history, size and network-state
        // sources; bidderFacade counts over it for the listener list.
        bidderStore = Providers.create(new BidderRegistry(appContextSource24, settingsProvider8, layoutConfig8, historyConfig7, sizes1, networkState1));
        bidderFacade = Providers.create(new adbinding.CountingProvider(bidderStore, 3));
        Provider adapters = ApplicationComponent.getAdapterProvider(applicationComponent);
        networkAdapter = Providers.create(new adbinding.DelegatingProvider(adapters, 4));
        this.adSignalsSource = Providers.create(new KeyedProvider(signer, 7, 0));
        Provider webViewFactory2 = this.webViewFactory;
        ValueSupplier webViewSupplier = new ValueSupplier(webViewFactory2);
        HostListener hostListener = new HostListener(1, hostScope1);
        Transformer consentTransformer = new Transformer(consent, 8, 0);
        ContextSource appContextSource25 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider impressions1 = ApplicationComponent.getImpressionProvider(applicationComponent);
        AnalyticsSource analyticsSource = new AnalyticsSource(appContextSource25, impressions1);
        Provider networkRegistry1 = this.networkRegistry;
        // analyticsProvider, timeoutReporter and reporterProvider are assigned before the listener
        // list because it reads analyticsProvider and reporterProvider.
        this.analyticsProvider = Providers.create(new Transformer(analyticsSource, 10, 0));
        ContextSource appContextSource26 = ApplicationComponent.getAppContextHolder(applicationComponent);
        Provider sessionState3 = ApplicationComponent.getSessionProvider(applicationComponent);
        this.timeoutReporter = Providers.create(new ProviderTransformer(appContextSource26, sessionState3, 5));
        reporterProvider = Providers.create(new ProviderMapper(this.timeoutReporter, 6));
        // Eight l and two j calls match (8, 2); webViewSupplier and hostListener are the j
        // entries, and the ten providers form the ListenerSet.
        androidx.appcompat.widget.m_2 listenerBuilder = ProviderList.builder(8, 2);
        listenerBuilder.l(adCacheMapper);
        listenerBuilder.l(clientEventReporter);
        listenerBuilder.l(bidderFacade);
        listenerBuilder.l(networkAdapter);
        listenerBuilder.l(this.adSignalsSource);
        listenerBuilder.j(webViewSupplier);
        listenerBuilder.j(hostListener);
        listenerBuilder.l(consentTransformer);
        listenerBuilder.l(this.analyticsProvider);
        listenerBuilder.l(reporterProvider);
        ProviderList listenerProviders = listenerBuilder.m();
        ListenerSet listenerSet = new ListenerSet(listenerProviders);
        NetworkDispatcher networkDispatcher = new NetworkDispatcher(networks, listenerSet);
        AuctionLoader auctionLoader2 = this.auctionLoader;
        SettingsProvider settingsProvider9 = this.settingsProvider;
        // AdPipelineFactory receives eleven inputs drawn from every strand above, so it must stay
        // after networkDispatcher, renderBinder, eventRouter and statusRequest.
        adPipeline = Providers.create(new AdPipelineFactory(auctionLoader2, settingsProvider9, adRequests1, settingsBundle, renderBinder, networkRegistry1, emptyWrapper, statusRequest, eventRouter, networkDispatcher, measurementStore));
        Provider webViewFactory3 = this.webViewFactory;
        // Nothing above depends on the members built from here on, so among themselves their order
        // matters only where a member reads another, as timeoutOptions reads timeoutReporter.
        sessionHolder = new ValueHolder(webViewFactory3);
        defaultTimeSpan = new TimeSpan(1, 0);
        Provider adCache3;
        // adCache3 is the same object as adCache, so the counter, reports, keys and options below
        // all share one cache provider.
        adCacheCounter = new adbinding.CountingProvider(adCache3 = adCache1, 1);
        webViewFilter = new ItemFilter(webViewFactory3, 10, 0);
        hostDelegate = new adbinding.DelegatingProvider(12, hostScope1);
        configHolder = new ConfigHolder(appContext1);
        adCacheReports = new ReportSource(adCache3, 2, 0);
        Provider dynamic2;
        rendererTransformer = Providers.create(new Transformer(dynamic2 = dynamic, 7, 0));
        webViewList = new ListHolder(webViewFactory3);
        hostList = new ListHolder(7, hostScope1);
        fileSource = new FileSource(0, hostScope1);
        adCacheKeys = new KeyedProvider(adCache3, 1);
        rendererFlags = Providers.create(new FlagProvider(dynamic2, 7));
        webViewSelector = new ProviderSelector(webViewFactory3);
        hostValueMapper = new ValueMapper(13, hostScope1);
        mutableSource = new MutableSource();
        consentGate = new ConsentGate(2, 0);
        hostConfigSwitch = new ConfigSwitch(hostScope1, 1);
        adCacheOptions = Providers.create(new OptionProvider(adCache3, 1, 0));
        renderStateValue = Providers.create(new ValueHolder(renderState, 6));
        rendererMapper = Providers.create(new ValueMapper(dynamic2, 9));
        signerReports = Providers.create(new ReportSource(signer));
        loaderTracking = new TrackingProvider(loaderFactory, webViewFactory3);
        hostAppProvider = new adbinding.AppProvider(2, hostScope1);
        defaultConfigSwitch = new ConfigSwitch(hostScope1, 0);
        timeoutOptions = Providers.create(new OptionProvider(this.timeoutReporter, 9));
        dispatchBinder = Providers.create(new RequestBinder(dispatch, 11, 0));
        RequestBinder webViewBinder = new RequestBinder(webViewFactory3);
        HostCallback hostCallback = new HostCallback(1, hostScope1);
        // No l calls and two j calls match (0, 2); webViewBinder and hostCallback form the list
        // filtered into hostBindings.
        androidx.appcompat.widget.m_2 hostBuilder = ProviderList.builder(0, 2);
        hostBuilder.j(webViewBinder);
        hostBuilder.j(hostCallback);
        ProviderList hostProviders = hostBuilder.m();
        hostBindings = Providers.create(new ItemFilter(hostProviders, 7));
        hostTransformer = new Transformer(17, hostScope1);
        accumulator = new Accumulator();
        serviceFactory = new ServiceFactory(1, hostScope1);
        adbinding.BundleProvider hostBundle = new adbinding.BundleProvider(1, hostScope1);
        // One j call matches (0, 1), so hostReports wraps a list holding only the host bundle.
        androidx.appcompat.widget.m_2 bundleBuilder = ProviderList.builder(0, 1);
        bundleBuilder.j(hostBundle);
        ProviderList bundleProviders = bundleBuilder.m();
        hostReports = Providers.create(new ReportSource(bundleProviders, 4));
        primaryMarker = new Marker(2, 0);
        secondaryMarker = new Marker(1, 0);
    }

    /**
     * Builds a new AdRenderer on every call from the parent component, selfRef and the caller's
     * connection, request info and callbacks; this component keeps no reference to the result.
     */
    @Override
    public final AdRenderer createRenderer(ConnectionSource connection, RequestInfo requestInfo, Callbacks callbacks) {
        return new AdRenderer(parentComponent, selfRef, connection, requestInfo, callbacks);
    }

    @Override
    public final AdLoader getAdLoader() {
        // Each call asks adPipeline for its value and casts it to AdLoader; a value of any other
        // type throws ClassCastException.
        return (AdLoader) adPipeline.get();
    }

    @Override
    public final WorkQueue getWorkQueue() {
        // Read from hostScope on every call, so the result reflects the field's current value
        // rather than one captured at construction.
        return hostScope.workQueue;
    }

    @Override
    public final AdWaterfall getWaterfall() {
        return (AdWaterfall) networkModules.get();
    }

    @Override
    public final Scheduler getScheduler() {
        // appContext is the constructor's appContext1, the same object settingsProvider and
        // deviceInfo were built from; its scheduler is passed to androidx.activity.m_2.y before
        // being returned.
        Scheduler scheduler = appContext.scheduler;
        androidx.activity.m_2.y(scheduler);
        return scheduler;
    }

    @Override
    public final SessionInfo getSessionInfo() {
        // cacheProvider is a non-final field, so this reads whichever provider it holds now and
        // casts its value to SessionInfo; a reassignment changes this result but not the consumers
        // built in the constructor.
        return (SessionInfo) cacheProvider.get();
    }
}
