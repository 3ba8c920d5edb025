/*
 * Builds SDKsAfterAppInitializationPlugin from only a DispatcherProvider and a DeviceDataSaver.
 * Unlike the other plugins, it takes neither a TT instance nor a CoroutineScope. get() resolves
 * both providers in order and passes them to newInstance for the constructor call, and every get()
 * yields a new plugin.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SDKsAfterAppInitializationPlugin_Factory implements Factory<SDKsAfterAppInitializationPlugin> {
  // Provider of a DispatcherProvider. The plugin gets the resolved DispatcherProvider, not this
  // provider.
  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private SDKsAfterAppInitializationPlugin_Factory(
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  @Override
  public SDKsAfterAppInitializationPlugin get() {
    // Both providers are queried on every call, so two plugins built this way share dependencies
    // only if those bindings are scoped.
    return newInstance(dispatcherProviderProvider.get(), deviceDataSaverProvider.get());
  }

  public static SDKsAfterAppInitializationPlugin_Factory create(
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new SDKsAfterAppInitializationPlugin_Factory(dispatcherProviderProvider, deviceDataSaverProvider);
  }

  public static SDKsAfterAppInitializationPlugin newInstance(
      DispatcherProvider dispatcherProvider, DeviceDataSaver deviceDataSaver) {
    return new SDKsAfterAppInitializationPlugin(dispatcherProvider, deviceDataSaver);
  }
}
