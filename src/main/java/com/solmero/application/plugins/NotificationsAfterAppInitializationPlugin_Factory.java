/*
 * Builds NotificationsAfterAppInitializationPlugin from a DeviceDataSaver, the TT instance and a
 * CoroutineScope. The three providers are set once through create(). get() resolves them in that
 * order on each call and passes the values to newInstance, which calls the plugin constructor. The
 * binding has no scope, so each get() returns a new object.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.ttandroid.api.TT;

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
public final class NotificationsAfterAppInitializationPlugin_Factory implements Factory<NotificationsAfterAppInitializationPlugin> {
  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<TT> ttProvider;

  // Supplies the scope passed as the plugin's last constructor argument.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private NotificationsAfterAppInitializationPlugin_Factory(
      Provider<DeviceDataSaver> deviceDataSaverProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.ttProvider = ttProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public NotificationsAfterAppInitializationPlugin get() {
    // The dependencies are fetched at build time rather than deferred, unlike the Lazy wrapping
    // used for the VoIP plugin.
    return newInstance(deviceDataSaverProvider.get(), ttProvider.get(), coroutineScopeProvider.get());
  }

  public static NotificationsAfterAppInitializationPlugin_Factory create(
      Provider<DeviceDataSaver> deviceDataSaverProvider, Provider<TT> ttProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new NotificationsAfterAppInitializationPlugin_Factory(deviceDataSaverProvider, ttProvider, coroutineScopeProvider);
  }

  // Argument order mirrors the constructor: device saver, TT, then scope.
  public static NotificationsAfterAppInitializationPlugin newInstance(
      DeviceDataSaver deviceDataSaver, TT tt, CoroutineScope coroutineScope) {
    return new NotificationsAfterAppInitializationPlugin(deviceDataSaver, tt, coroutineScope);
  }
}
