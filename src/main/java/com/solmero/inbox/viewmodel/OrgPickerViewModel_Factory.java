/*
 * Builds OrgPickerViewModel instances from five injected dependencies. create stores one provider
 * for each of the application, TT, the shared and device data savers, and the dispatcher provider.
 * get then pulls a value from each provider in that order and passes them to newInstance, which
 * calls the constructor. Every instance the factory builds shares the same set of providers.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrgPickerViewModel_Factory implements Factory<OrgPickerViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private OrgPickerViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public OrgPickerViewModel get() {
    // Each provider is asked once per call with no caching. A provider that returns a fresh object
    // therefore gives each view model its own copy, while a scoped one hands back the same object
    // every time.
    return newInstance(applicationProvider.get(), ttProvider.get(), sharedDataSaverProvider.get(), deviceDataSaverProvider.get(), dispatcherProviderProvider.get());
  }

  public static OrgPickerViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new OrgPickerViewModel_Factory(applicationProvider, ttProvider, sharedDataSaverProvider, deviceDataSaverProvider, dispatcherProviderProvider);
  }

  /**
   * Parameter order must match the OrgPickerViewModel constructor exactly. The two data savers sit
   * between TT and the dispatcher provider, so swapping them would compile only if their types
   * matched.
   */
  public static OrgPickerViewModel newInstance(Application application, TT tt,
      SharedDataSaver sharedDataSaver, DeviceDataSaver deviceDataSaver,
      DispatcherProvider dispatcherProvider) {
    return new OrgPickerViewModel(application, tt, sharedDataSaver, deviceDataSaver, dispatcherProvider);
  }
}
