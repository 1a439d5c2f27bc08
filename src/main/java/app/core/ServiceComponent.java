/*
 * Builds the per-session object graph and hands out its parts. The constructor combines
 * application-wide sources from ApplicationComponent with session sources from SessionParams, the
 * Environment2 and the ViewModule. It feeds each factory the providers created above it and stores
 * most results, wrapped by Providers.cached, in final fields. createController, the two session
 * builders, createUploadHelper and the getters then call get on those fields, and collectBindings
 * rebuilds the listener set that the controller and both session types take. One cycle, from the
 * overlay factory back through rendering, is closed by a DelegateProvider whose delegate is set
 * near the end of the constructor.
 */
package app.core;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

public final class ServiceComponent extends ComponentBase {
    public final ApplicationComponent appParams;
    public final SessionParams sessionParams;
    /**
     * The ViewModule this session renders into; its window group, view, event adapter and view
     * host go to createController, and its bindings method produces the result of collectBindings.
     */
    public final ViewModule activityHolder;
    public final Environment2 context;
    /**
     * One NetworkClient over the Environment2, passed as the same instance to most factories built
     * in the constructor.
     */
    public final NetworkClient contextHolder;
    /**
     * Each provider field below is assigned once in the constructor, in dependency order, and is
     * then read by the create and get methods; many are also inputs to later factories.
     */
    public final Provider repositoryProvider;
    public final Provider databaseProvider;
    public final Provider networkProvider;
    public final Provider clientProvider;
    public final Provider configProvider;
    public final Provider cacheProvider;
    public final Provider syncProvider;
    public final Provider loaderProvider;
    public final Provider dispatcherProvider;
    public final TokenStore tokenStore;
    public final Provider settingsProvider;
    public final Provider gsonProvider;
    public final Provider converterProvider;
    public final PreferencesHolder preferencesHolder;
    public final StorageHolder storageHolder;
    public final Provider loggerProvider;
    public final Provider clockProvider;
    public final Provider authProvider;
    public final Provider sessionProvider;
    public final PathHolder pathHolder;
    public final Provider accountProvider;
    public final Provider screenProvider;
    public final Provider routerProvider;
    public final Provider eventProvider;
    public final Provider timerProvider;
    public final Provider resultProvider;
    public final Provider queueProvider;
    public final Provider workerProvider;
    public final Provider interceptorProvider;
    public final Provider mapperProvider;
    public final Provider formatterProvider;
    public final Provider listenerProvider;
    public final Provider observerProvider;
    public final Provider validatorProvider;
    public final Provider pageCacheProvider;
    public final Provider imageProvider;
    public final Provider dataSourceProvider;
    public final Provider pagingProvider;
    public final Provider assetProvider;
    public final Provider themeProvider;
    public final Provider colorProvider;
    public final Provider fontProvider;
    public final Provider typefaceProvider;
    public final Provider pathProvider;
    public final Provider drawProvider;
    public final Provider viewProvider;
    public final Provider canvasProvider;
    public final Provider textProvider;
    public final Provider layoutProvider;
    public final Provider outlineProvider;
    public final Provider shapeProvider;
    public final Provider strokeProvider;
    public final Provider paintProvider;
    public final Provider bitmapProvider;
    public final Provider drawableProvider;
    /**
     * Holds the overlay factory once the constructor binds it; createController passes this holder
     * through Providers.lazy.
     */
    public final DelegateProvider executorHolder;
    public final Provider resourceProvider;
    public final Provider animatorProvider;
    public final Provider uiProvider;
    public final Provider handlerProvider;
    public final Provider threadProvider;
    public final Provider fileProvider;
    public final Provider appProvider;

    /**
     * Statements run in dependency order: each factory receives fields assigned above it. Reading
     * a field through this before its assignment would pass null into a factory, so moving a block
     * upward means moving its inputs with it.
     */
    public ServiceComponent(ApplicationComponent applicationComponent, SessionParams sessionParams, Environment2 environment2, ViewModule viewModule) {
        this.appParams = applicationComponent;
        this.sessionParams = sessionParams;
        new SlotPool(2);
        this.activityHolder = viewModule;
        this.context = environment2;
        new util.SizedBuffer(8);
        new FlagSet(1);
        this.contextHolder = new NetworkClient(environment2);
        Provider provider = sessionParams.contextProvider;
        DeviceInfoFactory deviceInfoFactory = applicationComponent.deviceInfoFactory;
        // repositoryProvider combines the session context provider, the shared client and the
        // app's device-info factory; databaseProvider and viewProvider are both derived from it.
        this.repositoryProvider = Providers.cached(new RepositoryFactory(provider, this.contextHolder, deviceInfoFactory, 2));
        this.databaseProvider = Providers.cached(new ValueMapper(this.repositoryProvider, 4, 0));
        Provider provider2 = applicationComponent.updateProvider;
        // networkProvider depends only on the app's update provider; it later feeds syncProvider
        // and loaderProvider.
        this.networkProvider = Providers.cached(new ValueMapper(1, provider2));
        this.clientProvider = Providers.cached(new ClientFactory(this.contextHolder, 0));
        LayoutConfig layoutConfig = applicationComponent.layoutConfig;
        RenderDefaults renderDefaults = shared.RenderConstants.defaults;
        // renderDefaults is read once from shared.RenderConstants and reused for EventFactory, so
        // both get the same defaults object.
        this.configProvider = Providers.cached(new ConfigFactory(layoutConfig, this.clientProvider, renderDefaults, 0));
        ContextSource contextSource = applicationComponent.contextSource;
        this.cacheProvider = Providers.cached(new CacheFactory(contextSource, this.configProvider, 1));
        this.syncProvider = Providers.cached(new SyncFactory(this.configProvider, this.networkProvider, 0, 0));
        Provider provider3 = applicationComponent.executorProvider;
        Provider provider4 = applicationComponent.schedulerProvider;
        // loaderProvider joins the network, cache and sync providers with the app's executor and
        // scheduler providers; it feeds the dispatcher, image, animator and app providers and
        // createUploadHelper.
        this.loaderProvider = Providers.cached(new LoaderFactory(this.networkProvider, this.cacheProvider, provider3, this.syncProvider, provider4, 0));
        // The timeSpan from androidx.activity.l_2.s goes both to DispatcherFactory here and to
        // AnimatorFactory later, each time with loaderProvider and clientProvider.
        TimeSpan timeSpan = androidx.activity.l_2.s;
        this.dispatcherProvider = Providers.cached(new factory.DispatcherFactory(this.loaderProvider, timeSpan, this.clientProvider, 1));
        // tokenStore wraps the ViewModule and is passed directly to the account, mapper,
        // formatter, gesture, render and link factories, besides the lazy binding built next.
        this.tokenStore = new TokenStore(viewModule);
        LazyWrapper lazyWrapper = new LazyWrapper(this.tokenStore);
        SetBindingFactory setBindingFactory = new SetBindingFactory(lazyWrapper);
        int sizeHint = ProviderList.SIZE_HINT;
        // Each ProviderList takes two lists filled separately; add order inside each list fixes
        // its element order, while interleaving adds across the two lists has no effect. ArrayList
        // capacities are only initial sizes and grow if exceeded.
        List list = new ArrayList<>(2);
        List list1 = new ArrayList<>(3);
        list1.add(sessionParams.settingsEntries);
        list1.add(sessionParams.settingsGroups);
        list.add(this.databaseProvider);
        list1.add(this.dispatcherProvider);
        list.add(setBindingFactory);
        ProviderList providerList = new ProviderList(list, list1);
        // settingsProvider is also read by ControllerFactory, createController and getRepository.
        this.settingsProvider = Providers.cached(new SettingsFactory(providerList, 6));
        // gsonProvider comes from a shared ParserFactory instance and is paired with the app
        // executor in the converter, result, observer, validator, color, typeface, text and paint
        // providers.
        this.gsonProvider = Providers.cached(defaults.ParserFactory.INSTANCE);
        Provider provider5 = applicationComponent.executorProvider;
        this.converterProvider = Providers.cached(new factory.DispatcherFactory(this.gsonProvider, provider5, 3));
        // preferencesHolder and storageHolder each wrap the same Environment2, as the
        // MetricsHolder built later does too.
        this.preferencesHolder = new PreferencesHolder(environment2);
        this.storageHolder = new StorageHolder(environment2);
        ContextSource contextSource2 = applicationComponent.contextSource;
        this.loggerProvider = Providers.cached(new LoggerFactory(11, contextSource2));
        this.clockProvider = Providers.cached(common.ClockFactory.INSTANCE);
        ContextSource contextSource3 = applicationComponent.contextSource;
        HistoryConfig historyConfig = applicationComponent.historyConfig;
        Provider provider6 = applicationComponent.storeProvider;
        Provider provider7 = applicationComponent.timeProvider;
        // authProvider takes loggerProvider and clockProvider, so those two must be assigned
        // first; it feeds sessionProvider and appProvider.
        this.authProvider = Providers.cached(new AuthFactory(contextSource3, historyConfig, this.loggerProvider, this.clockProvider, provider6, provider7));
        Provider provider8 = applicationComponent.trackerProvider;
        Provider provider9 = applicationComponent.statsProvider;
        Provider provider10 = sessionParams.networkStateProvider;
        // sessionProvider adds the app tracker and stats providers and the session network state
        // to authProvider; accountProvider is its only consumer.
        this.sessionProvider = Providers.cached(new SessionFactory(provider8, provider9, this.contextHolder, this.storageHolder, this.authProvider, provider10, 1));
        this.pathHolder = new PathHolder(viewModule);
        ContextSource contextSource4 = applicationComponent.contextSource;
        Provider provider11 = applicationComponent.executorProvider;
        Provider provider12 = applicationComponent.timeProvider;
        Provider provider13 = sessionParams.zoneProvider;
        Provider provider14 = applicationComponent.optionsProvider;
        Provider provider15 = sessionParams.slotProvider;
        Provider provider16 = sessionParams.networkStateProvider;
        ExtrasSource extrasSource = sessionParams.extrasSource;
        // accountProvider collects thirteen inputs, including the session, path and token state.
        // Six factories below wrap it, and collectBindings adds its product as a listener on the
        // direct context.
        this.accountProvider = Providers.cached(new AccountFactory(contextSource4, provider11, provider12, this.preferencesHolder, this.contextHolder, provider13, this.sessionProvider, this.pathHolder, this.tokenStore, provider14, provider15, provider16, extrasSource));
        SetBindingFactory setBindingFactory2 = new SetBindingFactory(this.accountProvider, 1, 0);
        PathConfig pathConfig = applicationComponent.pathConfig;
        this.screenProvider = Providers.cached(new ScreenFactory(this.contextHolder, pathConfig, 0));
        RouteFactory routeFactory = new RouteFactory(this.screenProvider, 3, null);
        List list2 = new ArrayList<>(4);
        List list3 = new ArrayList<>(2);
        list2.add(sessionParams.routeEntries);
        list3.add(sessionParams.routeGroups);
        list3.add(sessionParams.routeExtras);
        list2.add(this.converterProvider);
        list2.add(setBindingFactory2);
        list2.add(routeFactory);
        ProviderList providerList2 = new ProviderList(list2, list3);
        // routerProvider merges the session route sources with the converter, the account-based
        // binding and a route factory over screenProvider; canvasProvider is built on it, and it
        // reaches appProvider and both session types.
        this.routerProvider = Providers.cached(new SetBindingFactory(providerList2, 2));
        ContextSource contextSource5 = applicationComponent.contextSource;
        Provider provider17 = applicationComponent.metricsProvider;
        Provider provider18 = applicationComponent.hostProvider;
        Provider provider19 = applicationComponent.queueConfigProvider;
        // eventProvider feeds four derived providers: timer, listener, shape and bitmap.
        this.eventProvider = Providers.cached(new EventFactory(contextSource5, provider17, provider18, this.preferencesHolder, this.contextHolder, provider19, renderDefaults));
        this.timerProvider = Providers.cached(new TimerFactory(this.eventProvider, 7, 0));
        Provider provider20 = applicationComponent.executorProvider;
        this.resultProvider = Providers.cached(new RepositoryFactory(this.gsonProvider, provider20, 1));
        Provider provider21 = applicationComponent.inputProvider;
        EventListenerSource listenerSource = sessionParams.listenerSource;
        this.queueProvider = Providers.cached(new factory.QueueFactory(provider21, listenerSource, 1));
        this.workerProvider = Providers.cached(new SettingsFactory(this.queueProvider, 5, null));
        ViewFactory viewFactory = new ViewFactory(this.accountProvider, 0, 0);
        List list4 = new ArrayList<>(5);
        List list5 = new ArrayList<>(3);
        list4.add(sessionParams.interceptorEntries);
        list4.add(sessionParams.interceptorDefaults);
        list5.add(sessionParams.interceptorGroups);
        list5.add(sessionParams.interceptorExtras);
        list4.add(this.timerProvider);
        list4.add(this.resultProvider);
        list5.add(this.workerProvider);
        list4.add(viewFactory);
        ProviderList providerList3 = new ProviderList(list4, list5);
        // interceptorProvider collects the session interceptor sources plus the timer, result,
        // worker and account-based view products; appProvider, both session types and
        // createUploadHelper read it.
        this.interceptorProvider = Providers.cached(new InterceptorFactory(providerList3, 3));
        ContextSource contextSource6 = applicationComponent.contextSource;
        LayoutConfig layoutConfig2 = applicationComponent.layoutConfig;
        Provider provider22 = applicationComponent.hostProvider;
        this.mapperProvider = Providers.cached(new MapperFactory(contextSource6, layoutConfig2, this.contextHolder, this.tokenStore, provider22));
        ContextSource contextSource7 = applicationComponent.contextSource;
        LayoutConfig layoutConfig3 = applicationComponent.layoutConfig;
        // formatterProvider takes mapperProvider, so the mapper must exist first. StrokeFactory
        // wraps it for the data sources, BindingHandlerFactory wraps it for view bindings, and
        // collectBindings reads it on the background context.
        this.formatterProvider = Providers.cached(new FormatterFactory(contextSource7, this.tokenStore, this.contextHolder, layoutConfig3, this.mapperProvider));
        StrokeFactory strokeFactory = new StrokeFactory(this.formatterProvider, 1, 0);
        Provider provider23 = applicationComponent.hostProvider;
        GestureFactory gestureFactory = new GestureFactory(this.tokenStore, provider23, this.contextHolder);
        ImageSourceFactory imageSourceFactory = new ImageSourceFactory(gestureFactory, 1, 0);
        this.listenerProvider = Providers.cached(new LoggerFactory(this.eventProvider, 4, 0));
        Provider provider24 = applicationComponent.executorProvider;
        this.observerProvider = Providers.cached(new ObserverFactory(this.gsonProvider, provider24, 0));
        Provider provider25 = applicationComponent.executorProvider;
        this.validatorProvider = Providers.cached(new ValidatorFactory(this.gsonProvider, provider25, 0));
        List list6 = new ArrayList<>(1);
        List list7 = new ArrayList<>(1);
        list7.add(this.sessionParams.pageCacheGroups);
        list6.add(this.validatorProvider);
        ProviderList providerList4 = new ProviderList(list6, list7);
        // pageCacheProvider is built from validatorProvider and the session page-cache groups;
        // ShapeFactory feeds it into the data sources, and a TimerFactory feeds it into
        // pathProvider.
        this.pageCacheProvider = Providers.cached(new PageCacheFactory(providerList4, this.contextHolder, 1));
        ShapeFactory shapeFactory = new ShapeFactory(this.pageCacheProvider, 3);
        factory.FontFactory fontFactory = new factory.FontFactory(this.accountProvider, 3, 0);
        this.imageProvider = Providers.cached(new ImageFactory(this.loaderProvider, this.clientProvider, 0));
        List list8 = new ArrayList<>(8);
        List list9 = new ArrayList<>(3);
        list8.add(this.sessionParams.dataSourceEntries);
        list8.add(this.sessionParams.dataSourceDefaults);
        list9.add(this.sessionParams.dataSourceGroups);
        list9.add(this.sessionParams.dataSourceExtras);
        list8.add(strokeFactory);
        list8.add(imageSourceFactory);
        list8.add(this.listenerProvider);
        list8.add(this.observerProvider);
        list8.add(shapeFactory);
        list8.add(fontFactory);
        list9.add(this.imageProvider);
        ProviderList providerList5 = new ProviderList(list8, list9);
        // dataSourceProvider gathers the widest set of inputs: the session data-source sources,
        // the formatter-, gesture-, page-cache- and account-based factories, and the listener,
        // observer and image providers. drawProvider, getDispatcher, both session types and
        // createUploadHelper depend on it.
        this.dataSourceProvider = Providers.cached(new ClientFactory(providerList5, 4));
        factory.ThemeFactory themeFactory = new factory.ThemeFactory(this.accountProvider, 2, 0);
        List list10 = new ArrayList<>(1);
        List list11 = new ArrayList<>(1);
        list11.add(this.sessionParams.pagingGroups);
        list10.add(themeFactory);
        ProviderList providerList6 = new ProviderList(list10, list11);
        this.pagingProvider = Providers.cached(new PagingFactory(providerList6, 3));
        Provider provider26 = this.appParams.trackerProvider;
        this.assetProvider = Providers.cached(new factory.QueueFactory(this.contextHolder, provider26, 3));
        ValueMapper valueMapper = new ValueMapper(this.assetProvider, 3);
        List list12 = new ArrayList<>(1);
        List list13 = new ArrayList<>(1);
        list13.add(this.sessionParams.themeGroups);
        list12.add(valueMapper);
        ProviderList providerList7 = new ProviderList(list12, list13);
        // themeProvider comes from the asset provider through ValueMapper and the session theme
        // groups; RenderFactory, createController and createUploadHelper read it.
        this.themeProvider = Providers.cached(new factory.ThemeFactory(providerList7, 4));
        Provider provider27 = this.appParams.executorProvider;
        this.colorProvider = Providers.cached(new ColorFactory(this.gsonProvider, provider27, 3));
        List list14 = new ArrayList<>(1);
        List list15 = new ArrayList<>(1);
        list15.add(this.sessionParams.fontGroups);
        list14.add(this.colorProvider);
        ProviderList providerList8 = new ProviderList(list14, list15);
        this.fontProvider = Providers.cached(new factory.FontFactory(7, providerList8));
        Provider provider28 = this.appParams.executorProvider;
        this.typefaceProvider = Providers.cached(new TypefaceFactory(this.gsonProvider, provider28, 0));
        TimerFactory timerFactory = new TimerFactory(this.pageCacheProvider, 5, 0);
        List list16 = new ArrayList<>(2);
        List list17 = new ArrayList<>(1);
        list17.add(this.sessionParams.pathGroups);
        list16.add(this.typefaceProvider);
        list16.add(timerFactory);
        ProviderList providerList9 = new ProviderList(list16, list17);
        this.pathProvider = Providers.cached(new InterceptorFactory(providerList9, 4));
        // drawProvider needs both dataSourceProvider and pathProvider to be assigned. Its product
        // is the draw state that collectBindings registers on the ui context, and TypefaceFactory
        // and the InterceptorFactory in the ui list also wrap it.
        this.drawProvider = Providers.cached(new DrawFactory(this.contextHolder, this.dataSourceProvider, this.pathProvider, 0));
        this.viewProvider = Providers.cached(new ViewFactory(this.repositoryProvider, 1, null));
        this.canvasProvider = Providers.cached(new SettingsFactory(this.routerProvider, 3));
        RouteFactory routeFactory2 = new RouteFactory(this.canvasProvider, 2, 0);
        Provider provider29 = this.appParams.executorProvider;
        this.textProvider = Providers.cached(new factory.QueueFactory(this.gsonProvider, provider29, 2));
        List list18 = new ArrayList<>(2);
        List list19 = new ArrayList<>(1);
        list19.add(this.sessionParams.layoutGroups);
        list18.add(routeFactory2);
        list18.add(this.textProvider);
        ProviderList providerList10 = new ProviderList(list18, list19);
        this.layoutProvider = Providers.cached(new ViewFactory(providerList10, 2));
        // Collections.emptyList is immutable, so adding an entry to list20, list23 or list27 would
        // throw UnsupportedOperationException; switch it to an ArrayList first.
        List list20 = Collections.emptyList();
        List list21 = new ArrayList<>(1);
        list21.add(this.sessionParams.outlineGroups);
        ProviderList providerList11 = new ProviderList(list20, list21);
        this.outlineProvider = Providers.cached(new OutlineFactory(providerList11));
        this.shapeProvider = Providers.cached(new ShapeFactory(this.eventProvider, 4));
        List list22 = new ArrayList<>(1);
        List list23 = Collections.emptyList();
        list22.add(this.shapeProvider);
        ProviderList providerList12 = new ProviderList(list22, list23);
        this.strokeProvider = Providers.cached(new StrokeFactory(providerList12, 5));
        Provider provider30 = this.appParams.executorProvider;
        this.paintProvider = Providers.cached(new PaintFactory(this.gsonProvider, provider30, 0));
        ImageSourceFactory imageSourceFactory2 = new ImageSourceFactory(this.accountProvider, 2);
        List list24 = new ArrayList<>(2);
        List list25 = new ArrayList<>(1);
        list25.add(this.sessionParams.resourceGroups);
        list24.add(this.paintProvider);
        list24.add(imageSourceFactory2);
        ProviderList providerList13 = new ProviderList(list24, list25);
        // resourceSetFactory is not cached on its own; drawableProvider is its only consumer.
        ResourceSetFactory resourceSetFactory = new ResourceSetFactory(providerList13);
        this.bitmapProvider = Providers.cached(new ImageSourceFactory(this.eventProvider, 3));
        List list26 = new ArrayList<>(1);
        List list27 = Collections.emptyList();
        list26.add(this.bitmapProvider);
        ProviderList providerList14 = new ProviderList(list26, list27);
        ApplicationComponent appComponent = this.appParams;
        Provider provider31 = appComponent.timeProvider;
        // drawableProvider combines the paint- and account-based resource sets, the event-based
        // bitmap provider and the app time provider.
        this.drawableProvider = Providers.cached(new DrawableFactory(resourceSetFactory, providerList14, provider31, 0));
        TypefaceFactory typefaceFactory = new TypefaceFactory(viewModule, this.drawProvider);
        BindingHandlerFactory bindingHandlerFactory = new BindingHandlerFactory(viewModule, this.formatterProvider, 0);
        SessionParams params = this.sessionParams;
        Provider provider32 = params.contextProvider;
        LayoutConfig layoutConfig4 = appComponent.layoutConfig;
        EventListenerSource listenerSource2 = params.listenerSource;
        AttachFactory attachFactory = new AttachFactory(viewModule, provider32, layoutConfig4, this.contextHolder, listenerSource2, 0);
        ClientFactory clientFactory = new ClientFactory(this.accountProvider, 2, 0);
        // The session start, extra, click, impression, close and error bindings and several
        // view-level factories are passed to this builder's l and j calls, and m returns the
        // ProviderList for ViewGroupFactory; collectBindings reads the same session bindings again
        // at call time.
        androidx.appcompat.widget.m_2 setBuilder = new androidx.appcompat.widget.m_2(9, 5);
        setBuilder.l(this.sessionParams.startBinding);
        setBuilder.j(this.sessionParams.extraBindings);
        setBuilder.l(this.sessionParams.clickBinding);
        setBuilder.l(this.sessionParams.impressionBinding);
        setBuilder.j(this.sessionParams.startBindingGroups);
        setBuilder.j(this.sessionParams.clickBindingGroups);
        setBuilder.j(this.sessionParams.errorBindingGroups);
        setBuilder.l(this.sessionParams.closeBinding);
        setBuilder.l(this.sessionParams.errorBinding);
        setBuilder.j(typefaceFactory);
        setBuilder.l(bindingHandlerFactory);
        setBuilder.l(attachFactory);
        setBuilder.l(this.viewProvider);
        setBuilder.l(clientFactory);
        ProviderList providerList15 = setBuilder.m();
        ViewGroupFactory viewGroupFactory = new ViewGroupFactory(viewModule, providerList15, 0);
        MetricsHolder metricsHolder = new MetricsHolder(environment2);
        SessionParams params2 = this.sessionParams;
        Provider provider33 = params2.browserStateProvider;
        Provider provider34 = params2.sessionIdProvider;
        // HookFactory joins the shared client, a MetricsHolder over the Environment2, storage, and
        // the browser-state and session-id providers; createController reads those last two
        // providers again.
        HookFactory hookFactory = new HookFactory(this.contextHolder, metricsHolder, provider33, this.storageHolder, provider34);
        List list28 = new ArrayList<>(1);
        List list29 = new ArrayList<>(1);
        list29.add(this.sessionParams.flagGroups);
        list28.add(this.sessionParams.flagEntry);
        ProviderList providerList16 = new ProviderList(list28, list29);
        FlagFactory flagFactory = new FlagFactory(providerList16);
        SessionParams params3 = this.sessionParams;
        MediaSource mediaSource = params3.mediaSource;
        Provider layoutSource = this.layoutProvider;
        // ControllerFactory brings together preferences, client, settings, the view-group list,
        // media source, hooks, parser, flags and paging; it is reachable only through
        // RenderFactory, then RenderWrapperFactory and the overlay factory.
        ControllerFactory controllerFactory = new ControllerFactory(this.preferencesHolder, this.contextHolder, this.settingsProvider, viewGroupFactory, mediaSource, hookFactory, this.gsonProvider, flagFactory, this.pagingProvider);
        ExposureFactory exposureFactory = new ExposureFactory(viewModule);
        VisibilityFactory visibilityFactory = new VisibilityFactory(viewModule);
        // Created before RenderFactory so that RenderFactory can hold it even though the overlay
        // factory, which itself depends on RenderFactory, does not exist yet.
        this.executorHolder = new DelegateProvider();
        Provider provider35 = params3.contextProvider;
        BackgroundSource backgroundSource = params3.backgroundSource;
        ApplicationComponent appComponent2 = this.appParams;
        Provider provider36 = appComponent2.executorProvider;
        RenderFactory renderFactory = new RenderFactory(controllerFactory, provider35, exposureFactory, this.pathHolder, this.tokenStore, visibilityFactory, backgroundSource, this.themeProvider, this.executorHolder, provider36);
        RenderWrapperFactory renderWrapperFactory = new RenderWrapperFactory(renderFactory);
        Provider provider37 = params3.contextProvider;
        OverlaySource overlaySource = params3.overlaySource;
        EventListenerSource listenerSource3 = params3.listenerSource;
        Provider provider38 = appComponent2.hostProvider;
        // overlayFactory closes the loop: it wraps renderWrapperFactory, which wraps
        // renderFactory, which holds executorHolder, and it becomes that holder's delegate.
        OverlayFactory overlayFactory = new OverlayFactory(provider37, overlaySource, listenerSource3, renderWrapperFactory, provider38, 1);
        // The delegate is bound once, after the graph that refers to it has been built.
        if (this.executorHolder.delegate != null) {
            throw new IllegalStateException();
        }
        this.executorHolder.delegate = overlayFactory;
        InterceptorFactory interceptorFactory = new InterceptorFactory(this.drawProvider, 1, 0);
        ApplicationComponent appComponent3 = this.appParams;
        ContextSource contextSource8 = appComponent3.contextSource;
        EventListenerSource listenerSource4 = this.sessionParams.listenerSource;
        ChannelFactory channelFactory = new ChannelFactory(contextSource8, listenerSource4);
        // resourceProvider is built from a ChannelFactory over the app context source and the
        // session listener source; SettingsFactory makes it the only entry of the first ui list.
        this.resourceProvider = Providers.cached(new TimerFactory(channelFactory, 4));
        SettingsFactory settingsFactory = new SettingsFactory(this.resourceProvider, 2, 0);
        Provider provider39 = appComponent3.executorProvider;
        LinkFactory linkFactory = new LinkFactory(this.tokenStore, provider39);
        factory.FontFactory fontFactory2 = new factory.FontFactory(linkFactory, 2);
        // animatorProvider takes the same loader, timeSpan and client inputs as
        // dispatcherProvider, through a different factory.
        this.animatorProvider = Providers.cached(new AnimatorFactory(this.loaderProvider, timeSpan, this.clientProvider, 0));
        List list30 = new ArrayList<>(1);
        List list31 = new ArrayList<>(4);
        list31.add(this.sessionParams.uiGroups);
        list31.add(interceptorFactory);
        list30.add(settingsFactory);
        list31.add(fontFactory2);
        list31.add(this.animatorProvider);
        ProviderList providerList17 = new ProviderList(list30, list31);
        SessionParams params4 = this.sessionParams;
        Provider provider40 = params4.contextProvider;
        // uiProvider merges the session ui groups with the draw-, link- and resource-based
        // factories and animatorProvider; getFeatureFlags, createUploadHelper and appProvider read
        // it.
        this.uiProvider = Providers.cached(new UiFactory(provider40, providerList17, this.contextHolder, 1));
        Provider provider41 = params4.contextProvider;
        LayoutConfig layoutConfig5 = this.appParams.layoutConfig;
        this.handlerProvider = Providers.cached(new HandlerFactory(provider41, layoutConfig5, this.contextHolder));
        Provider provider42 = params4.contextProvider;
        // threadProvider takes handlerProvider, so the handler must be assigned first; both then
        // go into appProvider.
        this.threadProvider = Providers.cached(new ScreenFactory(provider42, this.handlerProvider));
        WatchSource watchSource = params4.watchSource;
        ShapeFactory shapeFactory2 = new ShapeFactory(watchSource, 2, 0);
        List list32 = new ArrayList<>(1);
        List list33 = new ArrayList<>(1);
        list33.add(this.sessionParams.fileGroups);
        list32.add(shapeFactory2);
        ProviderList providerList18 = new ProviderList(list32, list33);
        this.fileProvider = Providers.cached(new factory.FontFactory(6, providerList18));
        SessionParams params5 = this.sessionParams;
        Provider provider43 = params5.appSettingsProvider;
        Provider provider44 = params5.highlightsProvider;
        ApplicationComponent appComponent4 = this.appParams;
        Provider provider45 = appComponent4.executorProvider;
        Provider provider46 = appComponent4.optionsProvider;
        Provider provider47 = appComponent4.queueConfigProvider;
        Provider provider48 = appComponent4.trackerProvider;
        Provider provider49 = appComponent4.hostProvider;
        // appProvider is the last and largest product, with eighteen inputs, including
        // layoutSource, which is layoutProvider captured earlier; getLocalStore reads it.
        this.appProvider = Providers.cached(new AppFactory(this.interceptorProvider, this.routerProvider, provider43, layoutSource, provider44, provider45, this.uiProvider, this.loaderProvider, this.threadProvider, this.handlerProvider, provider46, this.fileProvider, provider47, provider48, provider49, this.fontProvider, this.authProvider, this.clockProvider));
    }

    /**
     * Builds a new Controller on each call from provider products and from the Environment2,
     * ViewModule and session parameters; collectBindings runs once per call, and its set goes into
     * ControllerParams.
     */
    @Override
    public final Controller createController() {
        EventHub eventHub = this.context.eventHub;
        androidx.activity.m_2.y(eventHub);
        Dispatcher dispatcher = this.context.dispatcher;
        androidx.activity.m_2.y(dispatcher);
        Settings settings = (Settings) this.settingsProvider.get();
        BindingSet bindings = collectBindings();
        Workflow workflow = this.sessionParams.assets.workflow;
        Environment2 environment = this.context;
        // environment is this.context, so gestureDispatcher comes from the same Environment2 as
        // dispatcher above.
        Dispatcher gestureDispatcher = environment.dispatcher;
        androidx.activity.m_2.y(gestureDispatcher);
        String sessionId = environment.sessionId;
        BrowserState browserState = (BrowserState) this.sessionParams.browserStateProvider.get();
        ExtraInfo extraInfo = this.context.extraInfo();
        String sessionKey = (String) this.sessionParams.sessionIdProvider.get();
        // GestureConfig pairs that dispatcher with the environment's session id, the current
        // browser state, the extra info and the session key from sessionIdProvider.
        GestureConfig gestureConfig = new GestureConfig(gestureDispatcher, sessionId, browserState, extraInfo, sessionKey);
        ResponseParser parser = (ResponseParser) this.gsonProvider.get();
        SessionParams params = this.sessionParams;
        // The lifecycle entries are the asset listeners plus the lifecycle watcher on the direct
        // context, frozen and wrapped in an EntrySet for ControllerParams.
        SetBuilder setBuilder = new SetBuilder(2);
        setBuilder.addAll(params.assets.lifecycleListeners);
        LifecycleWatcher watcher = (LifecycleWatcher) this.sessionParams.lifecycleWatcherProvider.get();
        ExecutionContext direct = ExecutionContexts.direct;
        androidx.activity.m_2.y(direct);
        setBuilder.add(new ListenerEntry(watcher, direct));
        FrozenSet entries = setBuilder.build();
        EntrySet entrySet = new EntrySet(entries);
        Pager pager = (Pager) this.pagingProvider.get();
        ControllerParams controllerParams = new ControllerParams(eventHub, dispatcher, settings, bindings, workflow, gestureConfig, parser, entrySet, pager);
        Context androidContext = (Context) this.sessionParams.contextProvider.get();
        ViewModule viewModule = this.activityHolder;
        WindowGroup windowGroup = viewModule.windowGroup;
        androidx.activity.m_2.y(windowGroup);
        View view = viewModule.view;
        androidx.activity.m_2.y(view);
        EventAdapter eventAdapter = viewModule.eventAdapter;
        ViewHost viewHost = viewModule.viewHost;
        HostConfig hostConfig = this.sessionParams.hostModule.hostConfig;
        androidx.activity.m_2.y(hostConfig);
        Theme theme = (Theme) this.themeProvider.get();
        // The controller receives executorHolder through Providers.lazy rather than a value
        // fetched here; the constructor has already bound the holder's delegate to the overlay
        // factory.
        LazyValue lazyOverlay = Providers.lazy(this.executorHolder);
        // The executor comes from the app-wide executorProvider, the same one paired with the
        // parser in several providers.
        Executor executor = (Executor) this.appParams.executorProvider.get();
        return new Controller(controllerParams, androidContext, windowGroup, view, eventAdapter, viewHost, hostConfig, theme, lazyOverlay, executor);
    }

    /**
     * createStandardSession and createExtendedSession pass the same products in the same order and
     * differ only in the returned type. Each cast must match what its provider returns, or the
     * call throws ClassCastException.
     */
    public final StandardSession createStandardSession() {
        return new StandardSession((Interceptors) this.interceptorProvider.get(), (Fonts) this.fontProvider.get(), (DataSources) this.dataSourceProvider.get(), (Routes) this.routerProvider.get(), collectBindings(), (Highlights) this.sessionParams.highlightsProvider.get(), (Layouts) this.layoutProvider.get(), (Outlines) this.outlineProvider.get(), (Strokes) this.strokeProvider.get(), (Drawables) this.drawableProvider.get());
    }

    /**
     * Keep its arguments in step with createStandardSession whenever either one changes.
     */
    public final ExtendedSession createExtendedSession() {
        return new ExtendedSession((Interceptors) this.interceptorProvider.get(), (Fonts) this.fontProvider.get(), (DataSources) this.dataSourceProvider.get(), (Routes) this.routerProvider.get(), collectBindings(), (Highlights) this.sessionParams.highlightsProvider.get(), (Layouts) this.layoutProvider.get(), (Outlines) this.outlineProvider.get(), (Strokes) this.strokeProvider.get(), (Drawables) this.drawableProvider.get());
    }

    /**
     * Rebuilds the listener set on every call: provider products are fetched again and a new
     * SignalListener is constructed each time. Entries are added in a fixed order, and the frozen
     * set is handed to the ViewModule's bindings method, whose result is returned.
     */
    public final BindingSet collectBindings() {
        SessionParams params = this.sessionParams;
        int capacityHint = FrozenSet.CAPACITY_HINT;
        SetBuilder setBuilder = new SetBuilder(14);
        // The start, click, impression, close and error bindings are single entries from session
        // providers, while extraBindings supplies a collection.
        setBuilder.add((ListenerEntry) params.startBinding.get());
        setBuilder.addAll((Iterable) this.sessionParams.extraBindings.get());
        setBuilder.add((ListenerEntry) this.sessionParams.clickBinding.get());
        setBuilder.add((ListenerEntry) this.sessionParams.impressionBinding.get());
        // Preview listeners are derived through SetHelpers from the current preview source, on the
        // direct context.
        PreviewSource preview = (PreviewSource) this.sessionParams.previewProvider.get();
        ExecutionContext direct = ExecutionContexts.direct;
        androidx.activity.m_2.y(direct);
        Set previewListeners = SetHelpers.listenersFor(preview, direct);
        androidx.activity.m_2.y(previewListeners);
        setBuilder.addAll(previewListeners);
        setBuilder.addAll(this.sessionParams.assets.sessionListeners);
        SessionAssets assets = this.sessionParams.assets;
        Set emptySet = Collections.emptySet();
        androidx.activity.m_2.y(emptySet);
        setBuilder.addAll(emptySet);
        setBuilder.add((ListenerEntry) this.sessionParams.closeBinding.get());
        setBuilder.add((ListenerEntry) this.sessionParams.errorBinding.get());
        // Each entry built here pairs a state with the context it runs on: the draw state and the
        // signal listener on ui, the format state on background, and the account state on direct.
        DrawState drawState = (DrawState) this.drawProvider.get();
        ExecutionContext ui = ExecutionContexts.ui;
        Set drawListeners = Collections.singleton(new ListenerEntry(drawState, ui));
        androidx.activity.m_2.y(drawListeners);
        setBuilder.addAll(drawListeners);
        FormatState formatState = (FormatState) this.formatterProvider.get();
        setBuilder.add(new ListenerEntry(formatState, ExecutionContexts.background));
        Context androidContext = (Context) this.sessionParams.contextProvider.get();
        platform.PlatformInfo platformInfo = this.appParams.platformModule.platformInfo;
        androidx.activity.m_2.y(platformInfo);
        SessionParams params1 = this.sessionParams;
        Dispatcher dispatcher = this.context.dispatcher;
        androidx.activity.m_2.y(dispatcher);
        IdentityHolder identity = params1.identityModule.identity;
        androidx.activity.m_2.y(identity);
        // SignalListener gets the Android context, platform info, dispatcher and identity; because
        // one is created per call, sets from separate calls hold separate listeners.
        setBuilder.add(new ListenerEntry(new SignalListener(androidContext, platformInfo, dispatcher, identity), ui));
        // viewProvider already returns a ListenerEntry, so it is added without wrapping.
        setBuilder.add((ListenerEntry) this.viewProvider.get());
        AccountState accountState = (AccountState) this.accountProvider.get();
        setBuilder.add(new ListenerEntry(accountState, direct));
        FrozenSet entries = setBuilder.build();
        return this.activityHolder.bindings(entries);
    }

    /**
     * Returns the dataSourceProvider product, the same provider both session types and
     * createUploadHelper read.
     */
    @Override
    public final DataSources getDispatcher() {
        return (DataSources) this.dataSourceProvider.get();
    }

    /**
     * Returns the settingsProvider product, the same Settings source that ControllerFactory and
     * createController use.
     */
    public final Settings getRepository() {
        return (Settings) this.settingsProvider.get();
    }

    /**
     * Backed by uiProvider, which createUploadHelper and appProvider also read.
     */
    public final FeatureFlags getFeatureFlags() {
        return (FeatureFlags) this.uiProvider.get();
    }

    /**
     * Backed by appProvider, the last provider the constructor assigns.
     */
    public final LocalStore getLocalStore() {
        return (LocalStore) this.appProvider.get();
    }

    /**
     * Backed by mapperProvider, which formatterProvider also takes as an input.
     */
    public final Navigator getNavigator() {
        return (Navigator) this.mapperProvider.get();
    }

    /**
     * Builds a new UploadHelper on each call from the interceptor, data-source, theme, ui and
     * loader products.
     */
    public final UploadHelper createUploadHelper() {
        return new UploadHelper((Interceptors) this.interceptorProvider.get(), (DataSources) this.dataSourceProvider.get(), (Theme) this.themeProvider.get(), (FeatureFlags) this.uiProvider.get(), (LoaderState) this.loaderProvider.get());
    }
}
