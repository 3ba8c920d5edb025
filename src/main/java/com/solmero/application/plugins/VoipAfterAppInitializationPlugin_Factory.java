/*
 * Builds VoipAfterAppInitializationPlugin from a PbxConfiguration, the TT instance, a
 * CoroutineScope, a DispatcherProvider and a CallSessionManager. Unlike the other plugin
 * factories, get() does not resolve PbxConfiguration and TT right away. It wraps their providers
 * with DoubleCheck.lazy, so each of those objects is created only when the plugin first calls
 * get() on its Lazy. The other three dependencies are resolved eagerly. Each get() returns a new
 * plugin with its own pair of Lazy wrappers.
 */
package com.solmero.application.plugins;

import com.solmero.application.PbxConfiguration;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.voip.states.CallSessionManager;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VoipAfterAppInitializationPlugin_Factory implements Factory<VoipAfterAppInitializationPlugin> {
  // Never queried by this factory directly. It is only handed to DoubleCheck.lazy, so
  // PbxConfiguration is built when the plugin first asks for it.
  private final Provider<PbxConfiguration> pbxConfigurationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Resolved eagerly, so the CallSessionManager binding is built whenever this plugin is built.
  private final Provider<CallSessionManager> callSessionManagerProvider;

  private VoipAfterAppInitializationPlugin_Factory(
      Provider<PbxConfiguration> pbxConfigurationProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<CallSessionManager> callSessionManagerProvider) {
    this.pbxConfigurationProvider = pbxConfigurationProvider;
    this.ttProvider = ttProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.callSessionManagerProvider = callSessionManagerProvider;
  }

  @Override
  public VoipAfterAppInitializationPlugin get() {
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, under a lock, and
    // caches the result. For example, if the plugin calls pbxConfiguration.get() three times,
    // pbxConfigurationProvider.get() runs only on the first call. The caching is per Lazy, so a
    // second plugin from this factory triggers its own first lookup.
    return newInstance(DoubleCheck.lazy(pbxConfigurationProvider), DoubleCheck.lazy(ttProvider), coroutineScopeProvider.get(), dispatcherProviderProvider.get(), callSessionManagerProvider.get());
  }

  public static VoipAfterAppInitializationPlugin_Factory create(
      Provider<PbxConfiguration> pbxConfigurationProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<CallSessionManager> callSessionManagerProvider) {
    return new VoipAfterAppInitializationPlugin_Factory(pbxConfigurationProvider, ttProvider, coroutineScopeProvider, dispatcherProviderProvider, callSessionManagerProvider);
  }

  // Takes Lazy wrappers for PbxConfiguration and TT, so a caller of this method decides when those
  // two are created.
  public static VoipAfterAppInitializationPlugin newInstance(Lazy<PbxConfiguration> pbxConfiguration,
      Lazy<TT> tt, CoroutineScope coroutineScope, DispatcherProvider dispatcherProvider,
      CallSessionManager callSessionManager) {
    return new VoipAfterAppInitializationPlugin(pbxConfiguration, tt, coroutineScope, dispatcherProvider, callSessionManager);
  }
}
