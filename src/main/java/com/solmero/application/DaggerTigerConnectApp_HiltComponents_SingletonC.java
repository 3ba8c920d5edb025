/*
 * Builds and holds the application-wide object graph. The Builder takes the application context
 * module and an optional Pbx module. SingletonCImpl then stores one provider per dependency, and a
 * single SwitchingProvider builds each type on demand by switching on an integer id. Bindings
 * wrapped in DoubleCheck or SingleCheck keep the first instance they build; unwrapped providers
 * build anew on every get(). Child components for retained activities and for services read the
 * singleton's provider fields directly, and WorkManager receives a worker factory keyed by worker
 * class name. Nothing is built when the graph is constructed; objects appear only when injection
 * or a getter first asks for them.
 */
package com.solmero.application;

import android.app.Service;
import android.content.Context;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.solmero.application.plugins.AnalyticsAfterAppInitializationPlugin;
import com.solmero.application.plugins.AuthenticationAfterAppInitializationPlugin;
import com.solmero.application.plugins.CoreAfterAppInitializationPlugin;
import com.solmero.application.plugins.FeatureFlagsAfterAppInitializationPlugin;
import com.solmero.application.plugins.NotificationsAfterAppInitializationPlugin;
import com.solmero.application.plugins.SDKsAfterAppInitializationPlugin;
import com.solmero.application.plugins.TTSDKAfterAppInitializationPlugin;
import com.solmero.application.plugins.VoipAfterAppInitializationPlugin;
import com.solmero.counterpath.SyncProvisionWorker;
import com.solmero.counterpath.SyncProvisionWorker_AssistedFactory;
import com.solmero.di.AppModule_ProvideAppScopeFactory;
import com.solmero.di.AppModule_ProvideCallSessionManagerFactory;
import com.solmero.di.AppModule_ProvideDispatcherProviderFactory;
import com.solmero.di.AppModule_ProvideFeatureManagerFactory;
import com.solmero.di.AppModule_ProvideLoginManagerFactory;
import com.solmero.di.AppModule_ProvideTCNavigationFactory;
import com.solmero.di.AppModule_ProvideTTFactory;
import com.solmero.di.AppModule_ProvideWakeWordNotificationProviderImplFactory;
import com.solmero.di.PbxModule;
import com.solmero.di.PbxModule_ProvidesLineRepositoryFactory;
import com.solmero.di.PbxModule_ProvidesPbxManagerFactory;
import com.solmero.fcm.FcmMessagingService;
import com.solmero.fcm.FcmMessagingService_MembersInjector;
import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.notification.NotificationBroadcastReceiver;
import com.solmero.notification.NotificationBroadcastReceiver_MembersInjector;
import com.solmero.pbx.PbxLineRepository;
import com.solmero.pbx.PbxSharedPreferences;
import com.solmero.sdk_common.data.AppDataSaver;
import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.login.LoginManager;
import com.solmero.voiceassist.settings.ZebraBadgeManager;
import com.solmero.voiceassist.wakeword.ListenForWakeWordService;
import com.solmero.voiceassist.wakeword.ListenForWakeWordService_MembersInjector;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import kotlinx.coroutines.CoroutineScope;

@DaggerGenerated
public final class DaggerTigerConnectApp_HiltComponents_SingletonC {
  /**
   * Entry point for creating the graph. Every builder yields an independent graph, so two built
   * graphs never share singleton instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Required: build() fails if this was never set, because no default can be made without the
     * application context.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Optional: build() creates a default PbxModule when this is left null.
     */
    private PbxModule pbxModule;

    private Builder() {
    }

    /**
     * Rejects null at once through checkNotNull, so a missing module surfaces at the call site
     * rather than at build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder pbxModule(PbxModule pbxModule) {
      this.pbxModule = Preconditions.checkNotNull(pbxModule);
      return this;
    }

    /**
     * checkBuilderRequirement throws if applicationContextModule was never supplied. PbxModule is
     * then defaulted, so the constructor always receives two non-null modules.
     */
    public TigerConnectApp_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      if (pbxModule == null) {
        this.pbxModule = new PbxModule();
      }
      return new SingletonCImpl(applicationContextModule, pbxModule);
    }
  }

  /**
   * Component scoped to a retained activity. Its two providers are wrapped in DoubleCheck, so each
   * yields one instance for the life of this component. The singleton reference is kept so
   * children can reach application-wide bindings.
   */
  private static final class ActivityRetainedCImpl extends TigerConnectApp_HiltComponents.ActivityRetainedC {
    Provider activityRetainedLifecycleProvider;

    Provider savedStateHandleHolderProvider;

    /**
     * Self-reference handed to the switching providers so their get() can read this component's
     * fields.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final SingletonCImpl singletonCImpl;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(SavedStateHandleHolder savedStateHandleHolderParam) {
      // The trailing 0 and 1 select which case the activity-retained switching provider builds.
      // The DoubleCheck wrapper caches that result per component instance.
      this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(singletonCImpl, activityRetainedCImpl, 0));
      this.savedStateHandleHolderProvider = DoubleCheck.provider(new ActivityRetainedSwitchingProvider(singletonCImpl, activityRetainedCImpl, 1));
    }
  }

  /**
   * Component created per Android Service. It keeps no providers of its own; every injected value
   * comes either from the singleton's cached providers or from a direct module call.
   */
  private static final class ServiceCImpl extends TigerConnectApp_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final SingletonCImpl singletonCImpl;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public void injectFcmMessagingService(FcmMessagingService fcmMessagingService) {
      // Delegates to a private helper that fills the fields and returns the same instance; the
      // return value is ignored here.
      injectFcmMessagingService2(fcmMessagingService);
    }

    @Override
    public void injectListenForWakeWordService(
        ListenForWakeWordService listenForWakeWordService) {
      injectListenForWakeWordService2(listenForWakeWordService);
    }

    private FcmMessagingService injectFcmMessagingService2(FcmMessagingService instance) {
      // appDataSaverProvider is SingleCheck-wrapped, so every service shares the graph's one
      // AppDataSaver. Asking for TT on the next line may build TT's whole chain on first use:
      // DeviceDataSaver, app scope and FeatureFlagManager.
      FcmMessagingService_MembersInjector.injectAppDataSaver(instance, singletonCImpl.appDataSaverProvider.get());
      FcmMessagingService_MembersInjector.injectTt(instance, singletonCImpl.provideTTProvider.get());
      return instance;
    }

    private ListenForWakeWordService injectListenForWakeWordService2(
        ListenForWakeWordService instance) {
      // The dispatcher provider, wake-word notification provider and navigation values come from
      // direct factory calls with no caching here, so each injection calls those methods again.
      // Only SharedDataSaver is served from a cached provider.
      ListenForWakeWordService_MembersInjector.injectDispatcherProvider(instance, AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider());
      ListenForWakeWordService_MembersInjector.injectWakeWordNotificationProvider(instance, AppModule_ProvideWakeWordNotificationProviderImplFactory.provideWakeWordNotificationProviderImpl());
      ListenForWakeWordService_MembersInjector.injectSharedDataSaver(instance, singletonCImpl.sharedDataSaverProvider.get());
      ListenForWakeWordService_MembersInjector.injectTcNavigation(instance, AppModule_ProvideTCNavigationFactory.provideTCNavigation());
      return instance;
    }
  }

  /**
   * Root component that owns every application-wide provider. The fields are package-private so
   * the nested service, activity-retained and switching classes can read them without accessors.
   */
  private static final class SingletonCImpl extends TigerConnectApp_HiltComponents.SingletonC {
    Provider<PbxSharedPreferences> pbxSharedPreferencesProvider;

    Provider<DeviceDataSaver> deviceDataSaverProvider;

    Provider<CoroutineScope> provideAppScopeProvider;

    Provider<FeatureFlagManager> provideFeatureManagerProvider;

    Provider<TT> provideTTProvider;

    Provider<SyncProvisionWorker_AssistedFactory> syncProvisionWorker_AssistedFactoryProvider;

    Provider<CoreAfterAppInitializationPlugin> coreAfterAppInitializationPluginProvider;

    /**
     * The plain plugin provider above builds a new plugin on every call; this DoubleCheck wrapper
     * is what consumers use, so the plugin set always holds one instance per plugin type.
     */
    Provider<CoreAfterAppInitializationPlugin> bindCoreAfterAppInitializationPluginProvider;

    Provider<SharedDataSaver> sharedDataSaverProvider;

    Provider<FeatureFlagsAfterAppInitializationPlugin> featureFlagsAfterAppInitializationPluginProvider;

    Provider<FeatureFlagsAfterAppInitializationPlugin> bindFeatureFlagsAfterAppInitializationPluginProvider;

    Provider<SDKsAfterAppInitializationPlugin> sDKsAfterAppInitializationPluginProvider;

    Provider<SDKsAfterAppInitializationPlugin> bindSDKsAfterAppInitializationPluginProvider;

    Provider<AppDataSaver> appDataSaverProvider;

    Provider<TTSDKAfterAppInitializationPlugin> tTSDKAfterAppInitializationPluginProvider;

    Provider<TTSDKAfterAppInitializationPlugin> bindTTSDKAfterAppInitializationPluginProvider;

    Provider<AnalyticsAfterAppInitializationPlugin> analyticsAfterAppInitializationPluginProvider;

    Provider<AnalyticsAfterAppInitializationPlugin> bindAnalyticsAfterAppInitializationPluginProvider;

    Provider<ZenvovoManager> zenvovoManagerProvider;

    Provider<AuthenticationAfterAppInitializationPlugin> authenticationAfterAppInitializationPluginProvider;

    Provider<AuthenticationAfterAppInitializationPlugin> bindAuthenticationAfterAppInitializationPluginProvider;

    Provider<NotificationsAfterAppInitializationPlugin> notificationsAfterAppInitializationPluginProvider;

    Provider<NotificationsAfterAppInitializationPlugin> bindNotificationsAfterAppInitializationPluginProvider;

    /**
     * Shared by the VoIP plugin (through a lazy) and by getPbxLineRepository, so both see the same
     * PbxConfiguration.
     */
    Provider<PbxConfiguration> pbxConfigurationProvider;

    Provider<VoipAfterAppInitializationPlugin> voipAfterAppInitializationPluginProvider;

    Provider<VoipAfterAppInitializationPlugin> bindVoipAfterAppInitializationPluginProvider;

    /**
     * Declared with a raw type and never wrapped, so each get() calls the Pbx module's factory
     * method again. The only cached access is the DoubleCheck.lazy taken by ZebraBadgeManager.
     */
    Provider providesPbxManagerProvider;

    Provider<ZebraBadgeManager> zebraBadgeManagerProvider;

    private final SingletonCImpl singletonCImpl = this;

    private final ApplicationContextModule applicationContextModule;

    private final PbxModule pbxModule;

    /**
     * The modules are stored before the initialize calls because switching providers later read
     * them through singletonCImpl to supply the context and the Pbx manager.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        PbxModule pbxModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.pbxModule = pbxModuleParam;
      // initialize must run before initialize2. initialize2 wraps
      // voipAfterAppInitializationPluginProvider, which is assigned at the end of initialize, and
      // DoubleCheck.provider rejects a null delegate.
      initialize(applicationContextModuleParam, pbxModuleParam);
      initialize2(applicationContextModuleParam, pbxModuleParam);
    }

    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final PbxModule pbxModuleParam) {
      // Ids do not follow field order; each id only selects a case in SwitchingProvider.get().
      // Providers refer to one another solely inside get(), so assignment order matters only where
      // a wrapper receives an already assigned raw provider.
      this.pbxSharedPreferencesProvider = DoubleCheck.provider(new SwitchingProvider<PbxSharedPreferences>(singletonCImpl, 1));
      // SingleCheck caches the first DeviceDataSaver without locking. Under a race the constructor
      // may run more than once, but callers then share one stored value.
      this.deviceDataSaverProvider = SingleCheck.provider(new SwitchingProvider<DeviceDataSaver>(singletonCImpl, 3));
      this.provideAppScopeProvider = DoubleCheck.provider(new SwitchingProvider<CoroutineScope>(singletonCImpl, 4));
      this.provideFeatureManagerProvider = DoubleCheck.provider(new SwitchingProvider<FeatureFlagManager>(singletonCImpl, 5));
      // Building TT (case 2) pulls in cases 3, 4 and 5. Because those three are cached, TT and
      // FeatureFlagManager end up sharing the same DeviceDataSaver.
      this.provideTTProvider = DoubleCheck.provider(new SwitchingProvider<TT>(singletonCImpl, 2));
      this.syncProvisionWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<SyncProvisionWorker_AssistedFactory>(singletonCImpl, 0));
      // Kept unwrapped so the next line can wrap it; each raw plugin field follows this same
      // raw-then-DoubleCheck pairing.
      this.coreAfterAppInitializationPluginProvider = new SwitchingProvider<CoreAfterAppInitializationPlugin>(singletonCImpl, 6);
      this.bindCoreAfterAppInitializationPluginProvider = DoubleCheck.provider(coreAfterAppInitializationPluginProvider);
      this.sharedDataSaverProvider = SingleCheck.provider(new SwitchingProvider<SharedDataSaver>(singletonCImpl, 8));
      this.featureFlagsAfterAppInitializationPluginProvider = new SwitchingProvider<FeatureFlagsAfterAppInitializationPlugin>(singletonCImpl, 7);
      this.bindFeatureFlagsAfterAppInitializationPluginProvider = DoubleCheck.provider(featureFlagsAfterAppInitializationPluginProvider);
      this.sDKsAfterAppInitializationPluginProvider = new SwitchingProvider<SDKsAfterAppInitializationPlugin>(singletonCImpl, 9);
      this.bindSDKsAfterAppInitializationPluginProvider = DoubleCheck.provider(sDKsAfterAppInitializationPluginProvider);
      this.appDataSaverProvider = SingleCheck.provider(new SwitchingProvider<AppDataSaver>(singletonCImpl, 11));
      this.tTSDKAfterAppInitializationPluginProvider = new SwitchingProvider<TTSDKAfterAppInitializationPlugin>(singletonCImpl, 10);
      this.bindTTSDKAfterAppInitializationPluginProvider = DoubleCheck.provider(tTSDKAfterAppInitializationPluginProvider);
      this.analyticsAfterAppInitializationPluginProvider = new SwitchingProvider<AnalyticsAfterAppInitializationPlugin>(singletonCImpl, 12);
      this.bindAnalyticsAfterAppInitializationPluginProvider = DoubleCheck.provider(analyticsAfterAppInitializationPluginProvider);
      // Cached so the authentication plugin and any other consumer share one ZenvovoManager.
      this.zenvovoManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZenvovoManager>(singletonCImpl, 14));
      this.authenticationAfterAppInitializationPluginProvider = new SwitchingProvider<AuthenticationAfterAppInitializationPlugin>(singletonCImpl, 13);
      this.bindAuthenticationAfterAppInitializationPluginProvider = DoubleCheck.provider(authenticationAfterAppInitializationPluginProvider);
      this.notificationsAfterAppInitializationPluginProvider = new SwitchingProvider<NotificationsAfterAppInitializationPlugin>(singletonCImpl, 15);
      this.bindNotificationsAfterAppInitializationPluginProvider = DoubleCheck.provider(notificationsAfterAppInitializationPluginProvider);
      this.pbxConfigurationProvider = DoubleCheck.provider(new SwitchingProvider<PbxConfiguration>(singletonCImpl, 17));
      this.voipAfterAppInitializationPluginProvider = new SwitchingProvider<VoipAfterAppInitializationPlugin>(singletonCImpl, 16);
    }

    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final PbxModule pbxModuleParam) {
      this.bindVoipAfterAppInitializationPluginProvider = DoubleCheck.provider(voipAfterAppInitializationPluginProvider);
      // Unlike its neighbours this provider gets no scoping wrapper, matching the raw, uncached
      // field.
      this.providesPbxManagerProvider = new SwitchingProvider<Object>(singletonCImpl, 19);
      this.zebraBadgeManagerProvider = DoubleCheck.provider(new SwitchingProvider<ZebraBadgeManager>(singletonCImpl, 18));
    }

    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver2(
        NotificationBroadcastReceiver instance) {
      // DeviceDataSaver comes from the SingleCheck provider, so the receiver sees the same
      // instance as TT and the plugins.
      NotificationBroadcastReceiver_MembersInjector.injectDeviceDataSaver(instance, deviceDataSaverProvider.get());
      return instance;
    }

    private TigerConnectApp injectTigerConnectApp2(TigerConnectApp instance) {
      // Creates a fresh AppInitializer on every injection. Its plugin set is resolved eagerly, so
      // injecting the application builds all nine plugins and, through them, TT and the data
      // savers.
      TigerConnectApp_MembersInjector.injectAppInitializer(instance, createAppInitializer());
      return instance;
    }

    AppInitializer createAppInitializer() {
      return new AppInitializer(getAfterAppInitializationPluginSet());
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // Nothing contributes to this multibinding, so the set is always empty.
      return ImmutableSet.<Boolean>of();
    }

    LoginManager getLoginManager() {
      // Calls the login-manager factory on every request with no caching here, while TT itself
      // stays the shared DoubleCheck instance.
      return AppModule_ProvideLoginManagerFactory.provideLoginManager(provideTTProvider.get());
    }

    Map createWorkerMap() {
      // The key must equal SyncProvisionWorker's fully qualified class name, because the worker
      // factory matches the name WorkManager passes in. A worker class with no entry gets no
      // factory from this map.
      return ImmutableMap.of("com.solmero.counterpath.SyncProvisionWorker", syncProvisionWorker_AssistedFactoryProvider);
    }

    @Override
    public void injectNotificationBroadcastReceiver(
        NotificationBroadcastReceiver notificationBroadcastReceiver) {
      injectNotificationBroadcastReceiver2(notificationBroadcastReceiver);
    }

    @Override
    public void injectTigerConnectApp(TigerConnectApp tigerConnectApp) {
      injectTigerConnectApp2(tigerConnectApp);
    }

    PbxLineRepository getPbxLineRepository() {
      // Calls the repository factory on every request; only the PbxConfiguration passed in is
      // shared.
      return PbxModule_ProvidesLineRepositoryFactory.providesLineRepository(pbxModule, pbxConfigurationProvider.get());
    }

    Set<AfterAppInitializationPlugin> getAfterAppInitializationPluginSet() {
      // ImmutableSet.of keeps the argument order, here core, feature flags, SDKs, TTSDK,
      // analytics, authentication, notifications, VoIP, then ZebraBadgeManager. It drops
      // duplicates by equals and throws on a null element. Each get() builds its plugin on the
      // first call only.
      return ImmutableSet.<AfterAppInitializationPlugin>of(bindCoreAfterAppInitializationPluginProvider.get(), bindFeatureFlagsAfterAppInitializationPluginProvider.get(), bindSDKsAfterAppInitializationPluginProvider.get(), bindTTSDKAfterAppInitializationPluginProvider.get(), bindAnalyticsAfterAppInitializationPluginProvider.get(), bindAuthenticationAfterAppInitializationPluginProvider.get(), bindNotificationsAfterAppInitializationPluginProvider.get(), bindVoipAfterAppInitializationPluginProvider.get(), zebraBadgeManagerProvider.get());
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Returns a new builder per call, each bound to this singleton, so every retained component
      // shares application-wide state.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    @Override
    public HiltWorkerFactory workerFactory() {
      // Builds the worker map and factory again per call, but the assisted factory inside the map
      // is SingleCheck-cached and therefore shared.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(createWorkerMap());
    }

    /**
     * One provider class serves every singleton binding. The unchecked cast in get() is only
     * correct if each field's type argument matches the case its id selects.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; picks the switch case and never changes.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each case reads dependencies through singletonCImpl's fields rather than constructing
        // them. Scoped dependencies are therefore reused, and their own construction is deferred
        // until first needed.
        switch (id) {
          case 0: // com.solmero.counterpath.SyncProvisionWorker_AssistedFactory
          // Context and WorkerParameters come from WorkManager for each worker run. The
          // preferences and TT come from the graph, so every SyncProvisionWorker shares them.
          return (T) new SyncProvisionWorker_AssistedFactory() {
            @Override
            public SyncProvisionWorker create(Context context, WorkerParameters params) {
              return new SyncProvisionWorker(singletonCImpl.pbxSharedPreferencesProvider.get(), context, params, singletonCImpl.provideTTProvider.get());
            }
          };

          case 1: // com.solmero.pbx.PbxSharedPreferences
          return (T) new PbxSharedPreferences(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 2: // com.solmero.ttandroid.api.TT
          // Needs DeviceDataSaver, app scope and feature manager; the feature manager in turn
          // reads DeviceDataSaver, which SingleCheck keeps as one shared instance.
          return (T) AppModule_ProvideTTFactory.provideTT(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceDataSaverProvider.get(), singletonCImpl.provideAppScopeProvider.get(), singletonCImpl.provideFeatureManagerProvider.get());

          case 3: // com.solmero.sdk_common.data.DeviceDataSaver
          return (T) new DeviceDataSaver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // kotlinx.coroutines.CoroutineScope
          // Called only once per graph because field 4 is DoubleCheck-wrapped, so all consumers
          // share one application CoroutineScope.
          return (T) AppModule_ProvideAppScopeFactory.provideAppScope();

          case 5: // com.solmero.feature_flags.FeatureFlagManager
          return (T) AppModule_ProvideFeatureManagerFactory.provideFeatureManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.deviceDataSaverProvider.get());

          case 6: // com.solmero.application.plugins.CoreAfterAppInitializationPlugin
          // Not cached at this level; the bind wrapper in SingletonCImpl keeps the single plugin
          // instance.
          return (T) new CoreAfterAppInitializationPlugin(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.provideAppScopeProvider.get(), singletonCImpl.provideTTProvider.get(), singletonCImpl.deviceDataSaverProvider.get());

          case 7: // com.solmero.application.plugins.FeatureFlagsAfterAppInitializationPlugin
          return (T) new FeatureFlagsAfterAppInitializationPlugin(singletonCImpl.deviceDataSaverProvider.get(), singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.provideTTProvider.get(), singletonCImpl.provideAppScopeProvider.get());

          case 8: // com.solmero.sdk_common.data.SharedDataSaver
          return (T) new SharedDataSaver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // com.solmero.application.plugins.SDKsAfterAppInitializationPlugin
          return (T) new SDKsAfterAppInitializationPlugin(AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.deviceDataSaverProvider.get());

          case 10: // com.solmero.application.plugins.TTSDKAfterAppInitializationPlugin
          return (T) new TTSDKAfterAppInitializationPlugin(singletonCImpl.deviceDataSaverProvider.get(), singletonCImpl.appDataSaverProvider.get(), singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.provideTTProvider.get(), singletonCImpl.provideAppScopeProvider.get());

          case 11: // com.solmero.sdk_common.data.AppDataSaver
          return (T) new AppDataSaver(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 12: // com.solmero.application.plugins.AnalyticsAfterAppInitializationPlugin
          return (T) new AnalyticsAfterAppInitializationPlugin(singletonCImpl.sharedDataSaverProvider.get(), singletonCImpl.provideAppScopeProvider.get(), singletonCImpl.provideTTProvider.get());

          case 13: // com.solmero.application.plugins.AuthenticationAfterAppInitializationPlugin
          return (T) new AuthenticationAfterAppInitializationPlugin(singletonCImpl.zenvovoManagerProvider.get(), singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), singletonCImpl.provideTTProvider.get(), singletonCImpl.provideAppScopeProvider.get());

          case 14: // com.solmero.zenvovo.ZenvovoManager
          return (T) new ZenvovoManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 15: // com.solmero.application.plugins.NotificationsAfterAppInitializationPlugin
          return (T) new NotificationsAfterAppInitializationPlugin(singletonCImpl.deviceDataSaverProvider.get(), singletonCImpl.provideTTProvider.get(), singletonCImpl.provideAppScopeProvider.get());

          case 16: // com.solmero.application.plugins.VoipAfterAppInitializationPlugin
          // The two DoubleCheck.lazy arguments defer building PbxConfiguration and TT until the
          // plugin first reads them. The app scope, dispatcher provider and call session manager
          // are resolved immediately.
          return (T) new VoipAfterAppInitializationPlugin(DoubleCheck.lazy(singletonCImpl.pbxConfigurationProvider), DoubleCheck.lazy(singletonCImpl.provideTTProvider), singletonCImpl.provideAppScopeProvider.get(), AppModule_ProvideDispatcherProviderFactory.provideDispatcherProvider(), AppModule_ProvideCallSessionManagerFactory.provideCallSessionManager());

          case 17: // com.solmero.application.PbxConfiguration
          // Resolving PbxConfiguration forces TT and PbxSharedPreferences if they are not yet
          // built.
          return (T) new PbxConfiguration(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideTTProvider.get(), singletonCImpl.pbxSharedPreferencesProvider.get());

          case 18: // com.solmero.voiceassist.settings.ZebraBadgeManager
          // The Pbx manager is passed as a lazy over the uncached provider. The lazy calls the
          // factory on first access only and reuses that value afterwards.
          return (T) new ZebraBadgeManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.sharedDataSaverProvider.get(), AppModule_ProvideTCNavigationFactory.provideTCNavigation(), singletonCImpl.provideAppScopeProvider.get(), singletonCImpl.provideTTProvider.get(), DoubleCheck.lazy(singletonCImpl.providesPbxManagerProvider));

          case 19:
          // Returns the Pbx module's result as T without a type label, matching the raw provider
          // field that holds this id.
          return (T) PbxModule_ProvidesPbxManagerFactory.providesPbxManager(singletonCImpl.pbxModule);

          // Reached only if a provider is created with an id that no case covers; the id is
          // carried in the error.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
