/*
 * Builds CoreAfterAppInitializationPlugin from a DispatcherProvider, a CoroutineScope, the TT
 * instance and a DeviceDataSaver. get() resolves the four stored providers in that order, eagerly
 * and on every call, and passes the results to newInstance, which calls the constructor. The
 * binding is unscoped, so each request produces a separate plugin object.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.DeviceDataSaver;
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
public final class CoreAfterAppInitializationPlugin_Factory implements Factory<CoreAfterAppInitializationPlugin> {
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<TT> ttProvider;

  // Supplies DeviceDataSaver, a different type from the SharedDataSaver used by other plugins, so
  // the two cannot be swapped by mistake.
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private CoreAfterAppInitializationPlugin_Factory(
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ttProvider = ttProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  @Override
  public CoreAfterAppInitializationPlugin get() {
    // Each call queries every provider again. Whether the plugin shares a TT or a scope with other
    // plugins depends on how those bindings are scoped.
    return newInstance(dispatcherProviderProvider.get(), coroutineScopeProvider.get(), ttProvider.get(), deviceDataSaverProvider.get());
  }

  public static CoreAfterAppInitializationPlugin_Factory create(
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new CoreAfterAppInitializationPlugin_Factory(dispatcherProviderProvider, coroutineScopeProvider, ttProvider, deviceDataSaverProvider);
  }

  // Parameter order matches the constructor exactly. Reordering either side means updating both
  // get() and create() callers.
  public static CoreAfterAppInitializationPlugin newInstance(
      DispatcherProvider dispatcherProvider, CoroutineScope coroutineScope, TT tt,
      DeviceDataSaver deviceDataSaver) {
    return new CoreAfterAppInitializationPlugin(dispatcherProvider, coroutineScope, tt, deviceDataSaver);
  }
}
