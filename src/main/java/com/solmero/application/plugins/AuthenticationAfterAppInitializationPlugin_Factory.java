/*
 * Builds AuthenticationAfterAppInitializationPlugin from an ZenvovoManager, a SharedDataSaver, a
 * DispatcherProvider, the TT instance and a CoroutineScope. The five providers are stored once
 * through create() and resolved together on every get(), then passed positionally to newInstance
 * and on to the constructor. No scope is recorded, so each get() creates a new plugin, while the
 * dependencies are only shared if their own bindings are scoped.
 */
package com.solmero.application.plugins;

import com.solmero.zenvovo.ZenvovoManager;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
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
public final class AuthenticationAfterAppInitializationPlugin_Factory implements Factory<AuthenticationAfterAppInitializationPlugin> {
  // Supplies the ZenvovoManager. It is resolved first on each get(), before the data saver and
  // the dispatchers.
  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  // Provider of a DispatcherProvider, hence the doubled name. The plugin receives the
  // DispatcherProvider object itself, not a provider of it.
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private AuthenticationAfterAppInitializationPlugin_Factory(
      Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.zenvovoManagerProvider = zenvovoManagerProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public AuthenticationAfterAppInitializationPlugin get() {
    // All five dependencies are resolved immediately, so building this plugin forces each binding
    // to be constructed even if the plugin never uses one of them. A failure in any provider stops
    // the call before the constructor runs.
    return newInstance(zenvovoManagerProvider.get(), sharedDataSaverProvider.get(), dispatcherProviderProvider.get(), ttProvider.get(), coroutineScopeProvider.get());
  }

  public static AuthenticationAfterAppInitializationPlugin_Factory create(
      Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new AuthenticationAfterAppInitializationPlugin_Factory(zenvovoManagerProvider, sharedDataSaverProvider, dispatcherProviderProvider, ttProvider, coroutineScopeProvider);
  }

  // Takes the same five values in the same order as the constructor. This lets a caller build the
  // plugin with ready dependencies and no providers.
  public static AuthenticationAfterAppInitializationPlugin newInstance(
      ZenvovoManager zenvovoManager, SharedDataSaver sharedDataSaver,
      DispatcherProvider dispatcherProvider, TT tt, CoroutineScope coroutineScope) {
    return new AuthenticationAfterAppInitializationPlugin(zenvovoManager, sharedDataSaver, dispatcherProvider, tt, coroutineScope);
  }
}
