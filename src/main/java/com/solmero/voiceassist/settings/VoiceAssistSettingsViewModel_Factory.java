/*
 * Builds VoiceAssistSettingsViewModel from six providers stored at construction. get() pulls one
 * value from each provider and passes them to newInstance, so every call yields a new view model;
 * whether each dependency is a new object depends on its provider's scope. create() is the only
 * way to build the factory because the constructor is private. newInstance lets callers that
 * already hold the dependencies skip the providers entirely.
 */
package com.solmero.voiceassist.settings;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoiceAssistSettingsViewModel_Factory implements Factory<VoiceAssistSettingsViewModel> {
  /**
   * Providers are stored rather than resolved, so no dependency is fetched until get() runs.
   */
  private final Provider<ZebraBadgeManager> zebraBadgeManagerProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<TT> ttProvider;

  private final Provider<TCNavigation> tcNavigationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private VoiceAssistSettingsViewModel_Factory(Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider, Provider<TT> ttProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.zebraBadgeManagerProvider = zebraBadgeManagerProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.ttProvider = ttProvider;
    this.tcNavigationProvider = tcNavigationProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public VoiceAssistSettingsViewModel get() {
    // The argument order must match newInstance's parameters. Every get() call resolves all six
    // providers again.
    return newInstance(zebraBadgeManagerProvider.get(), sharedDataSaverProvider.get(), deviceDataSaverProvider.get(), ttProvider.get(), tcNavigationProvider.get(), dispatcherProvider.get());
  }

  public static VoiceAssistSettingsViewModel_Factory create(
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider, Provider<TT> ttProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new VoiceAssistSettingsViewModel_Factory(zebraBadgeManagerProvider, sharedDataSaverProvider, deviceDataSaverProvider, ttProvider, tcNavigationProvider, dispatcherProvider);
  }

  /**
   * Calls the constructor directly with arguments the caller has already resolved; no provider is
   * involved.
   */
  public static VoiceAssistSettingsViewModel newInstance(ZebraBadgeManager zebraBadgeManager,
      SharedDataSaver sharedDataSaver, DeviceDataSaver deviceDataSaver, TT tt,
      TCNavigation tcNavigation, DispatcherProvider dispatcherProvider) {
    return new VoiceAssistSettingsViewModel(zebraBadgeManager, sharedDataSaver, deviceDataSaver, tt, tcNavigation, dispatcherProvider);
  }
}
