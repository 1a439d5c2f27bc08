/*
 * Builds an object graph: the constructor turns an ApplicationComponent, a ResourceTable, a
 * connection source, a scope handle and a task executor into dozens of providers, each made by
 * wrapping a factory with Providers.of and stored in a public final field. Factories take earlier
 * fields as inputs, so construction runs in dependency order and each field feeds the ones below
 * it. Multi-valued bindings are gathered into ProviderList objects built from two lists of
 * providers and handed to set factories. A DeferredRef breaks the one cycle, around the workflow,
 * and getSnapshot reads through it once the constructor has bound it.
 */
package app.core;

import bindings.BinderFactory;
import bindings.NodeFactory;
import bindings.Transformer;
import bindings.UnitFactory;
import common.SharedFactory;
import ids.IdGenerator;
import logging.GlobalLog;
import registry.RegistryFactory;
import scope.ScopeHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Every binding is a public final field assigned once in the constructor, so callers read
 * providers directly and no field changes after construction.
 */
public final class ComponentGraph extends BaseComponent {
  /**
   * Source of application-wide bindings such as dispatcherProvider, contextSource, configModule
   * and tokenProvider, which many factories below take directly.
   */
  public final ApplicationComponent appComponent;

  /**
   * Source of contributed bindings, including the core and extra collections merged into each set
   * binding, plus dataProvider and errorHandlerProvider.
   */
  public final ResourceTable resourceTable;

  public final ScopeHandle scopeHandle;

  public final TaskExecutor taskExecutor;

  public final Provider startupModuleProvider;

  /**
   * One client built over the connection source and passed to most repository, query, resolver and
   * formatter factories, so they share this instance.
   */
  public final NetworkClient networkClient;

  public final CacheStore cacheStore;

  public final Provider sessionProvider;

  /**
   * Built from sessionProvider and shared by sessionServiceProvider, the adapter, the navigator
   * and the workflow.
   */
  public final SessionHolder sessionHolder;

  public final Provider sessionServiceProvider;

  public final Provider configProvider;

  public final Provider contextBindingProvider;

  public final Provider linkProvider;

  public final Provider compositeProvider;

  public final Provider binderProvider;

  public final Provider resolverProvider;

  public final Provider resolverModuleProvider;

  /**
   * Merges resolverModuleProvider with the core and extra initializer collections and
   * binderProvider; read by the coordinator.
   */
  public final Provider initializerSetProvider;

  /**
   * Wraps the RegistryFactory singleton; the registry binder, registry resolver, filter, format,
   * event, encoder and registry transformer providers and the coordinator all take this one field.
   */
  public final Provider registryProvider;

  public final Provider registryBinderProvider;

  public final MediaCache mediaCache;

  public final MediaLoader mediaLoader;

  public final Provider contextServiceProvider;

  public final Provider idProvider;

  public final Provider preferencesProvider;

  public final Provider requestProvider;

  public final Provider repositoryProvider;

  public final Provider queryProvider;

  /**
   * Merged listener set; feeds listenerCollectionProvider and through it the mapper set, and is
   * passed directly to the gateway and notifier.
   */
  public final Provider listenerSetProvider;

  public final Provider combinerProvider;

  public final Provider controllerProvider;

  public final Provider registryResolverProvider;

  public final Provider transformerProvider;

  public final Provider transformerCollectionProvider;

  /**
   * Merged view set read by pipelineProvider, gatewayProvider and notifierProvider.
   */
  public final Provider viewSetProvider;

  public final Provider bridgeProvider;

  public final Provider combinerServiceProvider;

  public final Provider filterProvider;

  public final Provider formatProvider;

  public final Provider sharedProvider;

  public final Provider formatterSetProvider;

  public final Provider adapterProvider;

  /**
   * Merged group set consumed by pipelineProvider.
   */
  public final Provider groupSetProvider;

  public final Provider jobSetProvider;

  public final Provider tokenTransformerProvider;

  public final Provider eventProvider;

  public final Provider nodeSetProvider;

  public final Provider resolverHandlerProvider;

  /**
   * Merged handler set consumed by the coordinator.
   */
  public final Provider handlerSetProvider;

  public final Provider listenerCollectionProvider;

  public final Provider registryTransformerProvider;

  public final Provider mapperSetProvider;

  public final Provider batchProvider;

  public final Provider encoderProvider;

  public final Provider keyProvider;

  public final Provider executorPairProvider;

  public final Provider extensionProvider;

  public final Provider variantProvider;

  /**
   * Wrapped in a PipelineModule that the host factory and the workflow take instead of this field.
   */
  public final Provider pipelineProvider;

  public final Provider configModuleProvider;

  public final Provider operationProvider;

  public final Provider routeProvider;

  /**
   * Placeholder for the workflow provider, handed to tracker, queue, sync, bridge and visitor
   * factories before the workflow exists and bound to it at the end of the constructor.
   */
  public final DeferredRef workflowRef;

  public final Provider trackerProvider;

  public final Provider queueProvider;

  public final Provider syncProvider;

  public final Provider workflowBridgeProvider;

  public final Provider visitorProvider;

  public final Provider gatewayProvider;

  public final Provider repositoryEventProvider;

  public final Provider listenerProvider;

  public final Provider notifierProvider;

  /**
   * Asks workflowRef for a value; its delegate is the workflow provider bound during construction,
   * and the cast throws ClassCastException if that value is not a ViewSnapshot.
   */
  public final ViewSnapshot getSnapshot() {
    return (ViewSnapshot)this.workflowRef.create();
  }

  /**
   * Order matters throughout: a factory may take only fields already assigned above it, and
   * reading a blank final field through this before its assignment does not compile.
   */
  public ComponentGraph(ApplicationComponent paramApplicationComponent, ResourceTable paramResourceTable, ConnectionSource paramConnectionSource, ScopeHandle paramScopeHandle, TaskExecutor paramTaskExecutor) {
    this.appComponent = paramApplicationComponent;
    this.resourceTable = paramResourceTable;
    new Limiter(2);
    this.scopeHandle = paramScopeHandle;
    this.taskExecutor = paramTaskExecutor;
    // Wraps the application's startupProvider; linkProvider and compositeProvider both read it.
    this.startupModuleProvider = Providers.of(new ModuleFactory(1, paramApplicationComponent.startupProvider));
    // networkClient, mediaCache, mediaLoader and the later mediaIndex are all built over the same
    // ConnectionSource.
    this.networkClient = new NetworkClient(paramConnectionSource);
    this.cacheStore = new CacheStore(paramTaskExecutor);
    // Session chain: client and cache are paired into sessionProvider, held by sessionHolder and
    // exposed as sessionServiceProvider, which the config, binder, bridge and extension providers
    // take.
    this.sessionProvider = Providers.of(new PairFactory(this.networkClient, this.cacheStore, 2));
    this.sessionHolder = new SessionHolder(this.sessionProvider);
    this.sessionServiceProvider = Providers.of(new ServiceFactory(this.sessionHolder, 6));
    this.configProvider = Providers.of(new ConfigFactory(paramApplicationComponent.configModule, this.sessionServiceProvider, GlobalLog.defaults, 0));
    this.contextBindingProvider = Providers.of(new ContextBinding(paramApplicationComponent.contextSource, this.configProvider, 1));
    this.linkProvider = Providers.of(new LinkFactory(this.configProvider, this.startupModuleProvider, 0, 0));
    // Combines startup module, context binding, link, dispatcher and handler providers; the
    // binder, bridge, extension and pipeline factories all build on it.
    this.compositeProvider = Providers.of(new CompositeFactory(this.startupModuleProvider, this.contextBindingProvider, paramApplicationComponent.dispatcherProvider, this.linkProvider, paramApplicationComponent.handlerProvider, 0));
    this.binderProvider = Providers.of(new BinderFactory(this.compositeProvider, androidx.activity.l_2.s, this.sessionServiceProvider, 1));
    // Reads resourceTable's dataProvider with the client and task pool; backs both
    // resolverModuleProvider and resolverHandlerProvider.
    this.resolverProvider = Providers.of(new ResolverFactory(paramResourceTable.dataProvider, this.networkClient, paramApplicationComponent.taskPool, 2));
    this.resolverModuleProvider = Providers.of(new ModuleFactory(this.resolverProvider, 4, 0));
    int capacity = ProviderList.INITIAL_CAPACITY;
    // Set binding pattern used below: providers go into two ArrayLists, the pair becomes a
    // ProviderList, and a factory wraps it; the ArrayList sizes are capacity hints matching the
    // adds, here one entry and three collection providers.
    List initializerEntries = new ArrayList<>(1);
    List initializerCollections = new ArrayList<>(3);
    initializerCollections.add(paramResourceTable.coreInitializers);
    initializerCollections.add(paramResourceTable.extraInitializers);
    initializerCollections.add(this.binderProvider);
    initializerEntries.add(this.resolverModuleProvider);
    this.initializerSetProvider = Providers.of(new CollectionFactory(new ProviderList(initializerEntries, initializerCollections), 6));
    this.registryProvider = Providers.of(RegistryFactory.INSTANCE);
    this.registryBinderProvider = Providers.of(new BinderFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 3));
    this.mediaCache = new MediaCache(paramConnectionSource);
    this.mediaLoader = new MediaLoader(paramConnectionSource);
    this.contextServiceProvider = Providers.of(new ServiceFactory(11, paramApplicationComponent.contextSource));
    this.idProvider = Providers.of(IdGenerator.INSTANCE);
    // Combines context, preference module, context service, ids, clock and files; the request,
    // gateway, listener and notifier providers read it.
    this.preferencesProvider = Providers.of(new SettingsFactory(paramApplicationComponent.contextSource, paramApplicationComponent.preferenceModule, this.contextServiceProvider, this.idProvider, paramApplicationComponent.clockProvider, paramApplicationComponent.fileProvider));
    this.requestProvider = Providers.of(new RequestFactory(paramApplicationComponent.tokenProvider, paramApplicationComponent.stateProvider, this.networkClient, this.mediaLoader, this.preferencesProvider, paramResourceTable.errorHandlerProvider, 1));
    // Both policies are passed only to RepositoryFactory.
    DispatchPolicy dispatchPolicy = new DispatchPolicy(2, 0);
    RetryPolicy retryPolicy = new RetryPolicy(1);
    // The most shared input below: list, handler, node, unit and group factories each wrap it to
    // add repository contributions to the listener, view, group, job and handler sets.
    this.repositoryProvider = Providers.of(new RepositoryFactory(paramApplicationComponent.contextSource, paramApplicationComponent.dispatcherProvider, paramApplicationComponent.fileProvider, this.mediaCache, this.networkClient, paramResourceTable.workerProvider, this.requestProvider, dispatchPolicy, retryPolicy, paramApplicationComponent.outputProvider, paramResourceTable.cleanupProvider, paramResourceTable.errorHandlerProvider, paramResourceTable.storageModule));
    ListFactory repositoryListFactory = new ListFactory(this.repositoryProvider, 1, 0);
    this.queryProvider = Providers.of(new QueryFactory(this.networkClient, paramApplicationComponent.databaseModule, 0));
    // Wraps queryProvider with a null third argument and enters the listener set as an individual
    // entry.
    OptionalFactory queryOptionalFactory = new OptionalFactory(this.queryProvider, 3, null);
    // Listener set: four entries (default listener, registry binder, repository list, query
    // optional) and two collections (core and extra listeners).
    List listenerEntries = new ArrayList<>(4);
    List listenerCollections = new ArrayList<>(2);
    listenerEntries.add(paramResourceTable.defaultListener);
    listenerCollections.add(paramResourceTable.coreListeners);
    listenerCollections.add(paramResourceTable.extraListeners);
    listenerEntries.add(this.registryBinderProvider);
    listenerEntries.add(repositoryListFactory);
    listenerEntries.add(queryOptionalFactory);
    this.listenerSetProvider = Providers.of(new ListFactory(new ProviderList(listenerEntries, listenerCollections), 2));
    // Feeds controllerProvider, combinerServiceProvider, batchProvider and keyProvider.
    this.combinerProvider = Providers.of(new Combiner(paramApplicationComponent.contextSource, paramApplicationComponent.metricsProvider, paramApplicationComponent.httpProvider, this.mediaCache, this.networkClient, paramApplicationComponent.workQueueProvider, GlobalLog.defaults));
    this.controllerProvider = Providers.of(new ControllerFactory(this.combinerProvider, 7, 0));
    this.registryResolverProvider = Providers.of(new ResolverFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 1));
    this.transformerProvider = Providers.of(new Transformer(paramApplicationComponent.identityProvider, paramResourceTable.deviceModule, 1));
    this.transformerCollectionProvider = Providers.of(new CollectionFactory(this.transformerProvider, 5, null));
    HandlerFactory repositoryHandlerFactory = new HandlerFactory(this.repositoryProvider, 0, 0);
    // View set: five entries (the two resource views, controller, registry resolver, repository
    // handler) and three collections (core and extra views plus transformerCollectionProvider).
    List viewEntries = new ArrayList<>(5);
    List viewCollections = new ArrayList<>(3);
    viewEntries.add(paramResourceTable.primaryView);
    viewEntries.add(paramResourceTable.secondaryView);
    viewCollections.add(paramResourceTable.coreViews);
    viewCollections.add(paramResourceTable.extraViews);
    viewEntries.add(this.controllerProvider);
    viewEntries.add(this.registryResolverProvider);
    viewCollections.add(this.transformerCollectionProvider);
    viewEntries.add(repositoryHandlerFactory);
    this.viewSetProvider = Providers.of(new ViewFactory(new ProviderList(viewEntries, viewCollections), 3));
    this.bridgeProvider = Providers.of(new BridgeFactory(this.compositeProvider, this.sessionServiceProvider, 0));
    this.combinerServiceProvider = Providers.of(new ServiceFactory(this.combinerProvider, 4, 0));
    this.filterProvider = Providers.of(new FilterFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 0));
    this.formatProvider = Providers.of(new FormatFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 0));
    this.sharedProvider = Providers.of(SharedFactory.INSTANCE);
    // sharedProvider is used twice: wrapped here as a formatter entry and passed straight to the
    // workflow factory later.
    CollectionFactory sharedCollectionFactory = new CollectionFactory(this.sharedProvider, 9, null);
    List formatterEntries = new ArrayList<>(2);
    List formatterCollections = new ArrayList<>(1);
    formatterCollections.add(paramResourceTable.formatters);
    formatterEntries.add(this.formatProvider);
    formatterEntries.add(sharedCollectionFactory);
    // Pairs a ProviderList of the format provider, shared collection and resourceTable formatters
    // with networkClient; formatterBatchFactory carries the result into the group set.
    this.formatterSetProvider = Providers.of(new PairFactory(new ProviderList(formatterEntries, formatterCollections), this.networkClient, 1));
    BatchFactory formatterBatchFactory = new BatchFactory(this.formatterSetProvider, 3);
    NodeFactory repositoryNodeFactory = new NodeFactory(this.repositoryProvider, 3, 0);
    // One ScopeModule over the scope handle is reused by the adapter, route, navigator, tracker,
    // queue, sync, bridge, visitor, pipeline and workflow factories, so they share one module
    // instance.
    ScopeModule scopeModule = new ScopeModule(paramScopeHandle);
    this.adapterProvider = Providers.of(new AdapterFactory(scopeModule, this.sessionHolder, paramApplicationComponent.dispatcherProvider, androidx.activity.l_2.s, 0));
    HandlerFactory adapterHandlerFactory = new HandlerFactory(this.adapterProvider, 5, null);
    // Group set: seven entries (two resource groups, combiner service, filter, formatter batch,
    // repository node, adapter handler) and three collections (core and extra groups plus
    // bridgeProvider).
    List groupEntries = new ArrayList<>(7);
    List groupCollections = new ArrayList<>(3);
    groupEntries.add(paramResourceTable.primaryGroup);
    groupEntries.add(paramResourceTable.secondaryGroup);
    groupCollections.add(paramResourceTable.coreGroups);
    groupCollections.add(paramResourceTable.extraGroups);
    groupCollections.add(this.bridgeProvider);
    groupEntries.add(this.combinerServiceProvider);
    groupEntries.add(this.filterProvider);
    groupEntries.add(formatterBatchFactory);
    groupEntries.add(repositoryNodeFactory);
    groupEntries.add(adapterHandlerFactory);
    this.groupSetProvider = Providers.of(new GroupFactory(new ProviderList(groupEntries, groupCollections), 4));
    UnitFactory repositoryUnitFactory = new UnitFactory(this.repositoryProvider, 2, 0);
    List jobEntries = new ArrayList<>(1);
    List jobCollections = new ArrayList<>(1);
    jobCollections.add(paramResourceTable.jobs);
    jobEntries.add(repositoryUnitFactory);
    // Job set: resourceTable jobs as the collection plus the repository unit factory; consumed by
    // the coordinator.
    this.jobSetProvider = Providers.of(new JobFactory(new ProviderList(jobEntries, jobCollections), 3));
    this.tokenTransformerProvider = Providers.of(new Transformer(this.networkClient, paramApplicationComponent.tokenProvider, 3));
    ModuleFactory tokenModuleFactory = new ModuleFactory(this.tokenTransformerProvider, 3);
    List pendingEntries = new ArrayList<>(1);
    new ArrayList<>(1).add(paramResourceTable.pendingModules);
    pendingEntries.add(tokenModuleFactory);
    capacity = ProviderList.INITIAL_CAPACITY;
    this.eventProvider = Providers.of(new EventFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 3));
    List nodeEntries = new ArrayList<>(1);
    List nodeCollections = new ArrayList<>(1);
    nodeCollections.add(paramResourceTable.nodes);
    nodeEntries.add(this.eventProvider);
    // Node set: resourceTable nodes plus the registry event provider; read by the pipeline and the
    // notifier.
    this.nodeSetProvider = Providers.of(new NodeFactory(7, new ProviderList(nodeEntries, nodeCollections)));
    this.resolverHandlerProvider = Providers.of(new HandlerFactory(this.resolverProvider, 1, null));
    GroupFactory repositoryGroupFactory = new GroupFactory(this.repositoryProvider, 2, 0);
    // Handler set: seven entries (five resource handlers, resolver handler, repository group) and
    // four collections (core, extra, shared and plugin handlers).
    List handlerEntries = new ArrayList<>(7);
    List handlerCollections = new ArrayList<>(4);
    handlerEntries.add(paramResourceTable.primaryHandler);
    handlerCollections.add(paramResourceTable.coreHandlers);
    handlerEntries.add(paramResourceTable.secondaryHandler);
    handlerEntries.add(paramResourceTable.fallbackHandler);
    handlerCollections.add(paramResourceTable.extraHandlers);
    handlerCollections.add(paramResourceTable.sharedHandlers);
    handlerCollections.add(paramResourceTable.pluginHandlers);
    handlerEntries.add(paramResourceTable.defaultHandler);
    handlerEntries.add(paramResourceTable.backupHandler);
    handlerEntries.add(this.resolverHandlerProvider);
    handlerEntries.add(repositoryGroupFactory);
    this.handlerSetProvider = Providers.of(new NodeFactory(5, new ProviderList(handlerEntries, handlerCollections)));
    // The listener set is wrapped again as a collection and then an optional, so the mapper set
    // receives listener contributions as one entry next to the registry transformer and
    // resourceTable mappers.
    this.listenerCollectionProvider = Providers.of(new CollectionFactory(this.listenerSetProvider, 3));
    OptionalFactory listenerOptionalFactory = new OptionalFactory(this.listenerCollectionProvider, 2, 0);
    this.registryTransformerProvider = Providers.of(new Transformer(this.registryProvider, paramApplicationComponent.dispatcherProvider, 2));
    List mapperEntries = new ArrayList<>(2);
    List mapperCollections = new ArrayList<>(1);
    mapperCollections.add(paramResourceTable.mappers);
    mapperEntries.add(listenerOptionalFactory);
    mapperEntries.add(this.registryTransformerProvider);
    this.mapperSetProvider = Providers.of(new HandlerFactory(new ProviderList(mapperEntries, mapperCollections), 2));
    Collections.emptyList();
    new ArrayList<>(1).add(paramResourceTable.optionalMappers);
    capacity = ProviderList.INITIAL_CAPACITY;
    this.batchProvider = Providers.of(new BatchFactory(this.combinerProvider, 4));
    List batchEntries = new ArrayList<>(1);
    Collections.emptyList();
    batchEntries.add(this.batchProvider);
    capacity = ProviderList.INITIAL_CAPACITY;
    this.encoderProvider = Providers.of(new EncoderFactory(this.registryProvider, paramApplicationComponent.dispatcherProvider, 0));
    KeyFactory repositoryKeyFactory = new KeyFactory(this.repositoryProvider, 2);
    List encoderEntries = new ArrayList<>(2);
    new ArrayList<>(1).add(paramResourceTable.optionalEncoders);
    encoderEntries.add(this.encoderProvider);
    encoderEntries.add(repositoryKeyFactory);
    capacity = ProviderList.INITIAL_CAPACITY;
    this.keyProvider = Providers.of(new KeyFactory(this.combinerProvider, 3));
    List keyEntries = new ArrayList<>(1);
    Collections.emptyList();
    keyEntries.add(this.keyProvider);
    capacity = ProviderList.INITIAL_CAPACITY;
    // Shared by the history factory and the tracker, queue and sync providers.
    MediaIndex mediaIndex = new MediaIndex(paramConnectionSource);
    HistoryFactory historyFactory = new HistoryFactory(this.networkClient, mediaIndex, paramResourceTable.historyProvider, this.mediaLoader, paramResourceTable.historyStoreProvider);
    List feedEntries = new ArrayList<>(1);
    List feedCollections = new ArrayList<>(1);
    feedCollections.add(paramResourceTable.feedSources);
    feedEntries.add(paramResourceTable.defaultFeedSource);
    // Merges resourceTable's default feed source with its feed source collection.
    FeedLoader feedLoader = new FeedLoader(new ProviderList(feedEntries, feedCollections));
    // Draws on the initializer, handler and job sets, the registry, history and feeds; passed only
    // to WorkflowFactory.
    CoordinatorFactory coordinatorFactory = new CoordinatorFactory(this.mediaCache, this.networkClient, this.initializerSetProvider, this.handlerSetProvider, paramResourceTable.sourceModule, historyFactory, this.registryProvider, feedLoader, this.jobSetProvider);
    // Shared by executorPairProvider, the pipeline and both host factories.
    ExecutorModule executorModule = new ExecutorModule(paramTaskExecutor);
    this.executorPairProvider = Providers.of(new PairFactory(executorModule, paramApplicationComponent.handlerProvider, 3));
    this.extensionProvider = Providers.of(new ExtensionFactory(this.compositeProvider, androidx.activity.l_2.s, this.sessionServiceProvider, 0));
    // Variants come only from collections, resourceTable variants and extensionProvider; the entry
    // list is the immutable empty list.
    List variantEntries = Collections.emptyList();
    List variantCollections = new ArrayList<>(2);
    variantCollections.add(paramResourceTable.variants);
    variantCollections.add(this.extensionProvider);
    ProviderList variantList = new ProviderList(variantEntries, variantCollections);
    this.variantProvider = Providers.of(new VariantFactory(paramResourceTable.dataProvider, variantList, this.networkClient, 1));
    // Gathers the group, view and node sets with the composite, variant and executor pair
    // providers and many parent bindings into one factory.
    this.pipelineProvider = Providers.of(new PipelineFactory(paramResourceTable.dataProvider, paramResourceTable.bufferPool, this.cacheStore, executorModule, scopeModule, paramApplicationComponent.outputProvider, this.groupSetProvider, this.viewSetProvider, this.nodeSetProvider, this.networkClient, paramApplicationComponent.configModule, paramResourceTable.deviceModule, this.compositeProvider, this.executorPairProvider, paramApplicationComponent.handlerProvider, this.variantProvider, paramApplicationComponent.tokenProvider, paramResourceTable.errorHandlerProvider, paramApplicationComponent.userProvider, this.idProvider,
        paramApplicationComponent.analyticsProvider));
    PipelineModule pipelineModule = new PipelineModule(this.pipelineProvider);
    this.configModuleProvider = Providers.of(new ModuleFactory(paramApplicationComponent.configModule, 6));
    this.operationProvider = Providers.of(new OperationFactory(this.configModuleProvider, paramApplicationComponent.dispatcherProvider, paramResourceTable.dataProvider, paramApplicationComponent.handlerProvider, 0));
    // hostFactory and hostPairFactory both read resourceTable's hostProvider and executorModule;
    // the navigator takes both.
    HostFactory hostFactory = new HostFactory(paramResourceTable.hostProvider, executorModule, this.operationProvider, pipelineModule, 1);
    PairFactory hostPairFactory = new PairFactory(paramResourceTable.hostProvider, executorModule, 4);
    RouteModule routeModule = new RouteModule(scopeModule);
    this.routeProvider = Providers.of(new ModuleFactory(7, routeModule));
    NavigatorModule navigatorModule = new NavigatorModule(paramApplicationComponent.preferenceModule, paramResourceTable.deviceModule, this.sessionHolder, scopeModule, hostFactory, hostPairFactory, paramApplicationComponent.dispatcherProvider, this.routeProvider);
    // Created empty because the tracker, queue, sync, bridge and visitor factories need the
    // workflow while WorkflowFactory needs them; they get this reference now.
    this.workflowRef = new DeferredRef();
    this.trackerProvider = Providers.of(new TrackerFactory(mediaIndex, this.workflowRef, scopeModule, 0));
    this.queueProvider = Providers.of(new QueueFactory((Provider)mediaIndex, (Factory)this.workflowRef, (Provider)scopeModule, 0));
    this.syncProvider = Providers.of(new SyncFactory(mediaIndex, this.workflowRef, scopeModule, paramApplicationComponent.httpProvider));
    this.workflowBridgeProvider = Providers.of(new BridgeFactory(this.workflowRef, scopeModule, 2));
    this.visitorProvider = Providers.of(new VisitorFactory(paramApplicationComponent.contextSource, scopeModule, navigatorModule, this.workflowRef));
    InputModule inputModule = new InputModule(paramApplicationComponent.contextSource, paramResourceTable.deviceModule);
    // Stored nowhere but in workflowRef, so the workflow is reached through that reference, as
    // getSnapshot does.
    Provider workflowProvider = Providers.of(new WorkflowFactory(coordinatorFactory, paramApplicationComponent.dispatcherProvider, scopeModule, pipelineModule, navigatorModule, this.sessionHolder, paramResourceTable.bufferPool, this.trackerProvider, this.queueProvider, this.syncProvider, this.workflowBridgeProvider, this.visitorProvider, inputModule, paramApplicationComponent.outputProvider, paramApplicationComponent.configModule, paramApplicationComponent.contextSource, this.routeProvider,
        this.sharedProvider, paramApplicationComponent.accountProvider));
    // the deferred reference may only be bound once
    if (this.workflowRef.delegate != null) {
      throw new IllegalStateException();
    }
    // Binding after every consumer has been built closes the cycle; getSnapshot reads through
    // workflowRef from here on.
    this.workflowRef.delegate = workflowProvider;
    // Gateway and notifier take the same first five inputs (view, listener and mapper sets and
    // both configs); the notifier adds the node set, http, token and work queue providers.
    this.gatewayProvider = Providers.of(new GatewayFactory(this.viewSetProvider, this.listenerSetProvider, paramResourceTable.gatewayConfigProvider, this.mapperSetProvider, paramResourceTable.notifierConfigProvider, this.networkClient, this.mediaLoader, this.preferencesProvider));
    // Separate from eventProvider: this EventFactory reads dataProvider and networkClient rather
    // than the registry, and feeds listenerProvider.
    this.repositoryEventProvider = Providers.of(new EventFactory(paramResourceTable.dataProvider, this.networkClient, 4));
    this.listenerProvider = Providers.of(new ListenerFactory(paramApplicationComponent.dispatcherProvider, this.operationProvider, this.repositoryEventProvider, this.preferencesProvider, 0));
    this.notifierProvider = Providers.of(new NotifierFactory(this.viewSetProvider, this.listenerSetProvider, paramResourceTable.gatewayConfigProvider, this.mapperSetProvider, paramResourceTable.notifierConfigProvider, this.nodeSetProvider, paramApplicationComponent.httpProvider, paramApplicationComponent.tokenProvider, paramApplicationComponent.workQueueProvider, this.preferencesProvider));
  }
}
