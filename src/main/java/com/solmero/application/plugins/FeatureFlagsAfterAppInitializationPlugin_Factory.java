/*
 * Builds FeatureFlagsAfterAppInitializationPlugin from a DeviceDataSaver, a SharedDataSaver, a
 * DispatcherProvider, the TT instance and a CoroutineScope. create() captures the five providers.
 * get() resolves all of them at once, in the order the fields are declared, and hands the values
 * to newInstance for the constructor call. Nothing is cached here, so every get() gives a new
 * plugin.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.DeviceDataSaver;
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
public final class FeatureFlagsAfterAppInitializationPlugin_Factory implements Factory<FeatureFlagsAfterAppInitializationPlugin> {
  // This plugin takes both the device-level and the shared data saver, in that order. Both are
  // distinct types, so the compiler catches a swap.
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Resolved eagerly, so the TT binding is constructed by the time this plugin is built.
  private final Provider<TT> ttProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private FeatureFlagsAfterAppInitializationPlugin_Factory(
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public FeatureFlagsAfterAppInitializationPlugin get() {
    // Resolution order is device saver, shared saver, dispatchers, TT, then scope. If the fourth
    // provider throws, the first three have already run and the scope provider has not.
    return newInstance(deviceDataSaverProvider.get(), sharedDataSaverProvider.get(), dispatcherProviderProvider.get(), ttProvider.get(), coroutineScopeProvider.get());
  }

  public static FeatureFlagsAfterAppInitializationPlugin_Factory create(
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new FeatureFlagsAfterAppInitializationPlugin_Factory(deviceDataSaverProvider, sharedDataSaverProvider, dispatcherProviderProvider, ttProvider, coroutineScopeProvider);
  }

  // Static path that builds the plugin directly from supplied values, skipping every provider.
  public static FeatureFlagsAfterAppInitializationPlugin newInstance(
      DeviceDataSaver deviceDataSaver, SharedDataSaver sharedDataSaver,
      DispatcherProvider dispatcherProvider, TT tt, CoroutineScope coroutineScope) {
    return new FeatureFlagsAfterAppInitializationPlugin(deviceDataSaver, sharedDataSaver, dispatcherProvider, tt, coroutineScope);
  }
}
