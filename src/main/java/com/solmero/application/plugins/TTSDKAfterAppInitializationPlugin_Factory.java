/*
 * Builds TTSDKAfterAppInitializationPlugin, the plugin with the most dependencies: a
 * DeviceDataSaver, an AppDataSaver, a SharedDataSaver, a DispatcherProvider, the TT instance and a
 * CoroutineScope. create() stores the six providers. get() resolves them all eagerly, in field
 * order, and passes them to newInstance, which calls the constructor with the same order. The
 * empty scope metadata means the factory keeps no instance, so every get() builds a new plugin.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.AppDataSaver;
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
public final class TTSDKAfterAppInitializationPlugin_Factory implements Factory<TTSDKAfterAppInitializationPlugin> {
  // The three data savers are distinct types, device, app and shared, held in that order. Their
  // order in get(), create() and newInstance must stay aligned with the constructor.
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<AppDataSaver> appDataSaverProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Passed directly, not wrapped in Lazy, so the TT binding is constructed as soon as this plugin
  // is requested.
  private final Provider<TT> ttProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  private TTSDKAfterAppInitializationPlugin_Factory(Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<AppDataSaver> appDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.appDataSaverProvider = appDataSaverProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TTSDKAfterAppInitializationPlugin get() {
    // Six provider calls run left to right. If the dispatcher provider throws, the three savers
    // have already been resolved, while TT and the scope have not, and no plugin is created.
    return newInstance(deviceDataSaverProvider.get(), appDataSaverProvider.get(), sharedDataSaverProvider.get(), dispatcherProviderProvider.get(), ttProvider.get(), coroutineScopeProvider.get());
  }

  public static TTSDKAfterAppInitializationPlugin_Factory create(
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<AppDataSaver> appDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new TTSDKAfterAppInitializationPlugin_Factory(deviceDataSaverProvider, appDataSaverProvider, sharedDataSaverProvider, dispatcherProviderProvider, ttProvider, coroutineScopeProvider);
  }

  // Static constructor path for callers that already hold all six values. It uses no providers and
  // adds no logic beyond calling new.
  public static TTSDKAfterAppInitializationPlugin newInstance(DeviceDataSaver deviceDataSaver,
      AppDataSaver appDataSaver, SharedDataSaver sharedDataSaver,
      DispatcherProvider dispatcherProvider, TT tt, CoroutineScope coroutineScope) {
    return new TTSDKAfterAppInitializationPlugin(deviceDataSaver, appDataSaver, sharedDataSaver, dispatcherProvider, tt, coroutineScope);
  }
}
