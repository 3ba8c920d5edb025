/*
 * Builds AlertsAndDataViewModel instances for dependency injection. create stores seven providers.
 * Each get() call asks every provider for one value and hands the values to newInstance, which
 * runs the constructor. The factory keeps no state beyond those providers, so every get() returns
 * a new view model. Whether its dependencies are shared depends on how the providers themselves
 * are scoped. Callers that already hold all seven values can call newInstance directly and skip
 * the providers.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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

/**
 * The scope and qualifier metadata are empty because the binding is unscoped and unqualified,
 * which matches get() building a fresh object on every call.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AlertsAndDataViewModel_Factory implements Factory<AlertsAndDataViewModel> {
  // Each provider is final and assigned once. Only the argument order used in get() matters, not
  // the order of these fields.
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<AppDataSaver> appDataSaverProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  // The constructor is private, so instances come only from create.
  private AlertsAndDataViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<AppDataSaver> appDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.appDataSaverProvider = appDataSaverProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public AlertsAndDataViewModel get() {
    // Java evaluates the arguments left to right, so the providers are queried once each per call,
    // in constructor-parameter order. If any provider throws, no view model is built.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), sharedDataSaverProvider.get(), appDataSaverProvider.get(), deviceDataSaverProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static AlertsAndDataViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<AppDataSaver> appDataSaverProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new AlertsAndDataViewModel_Factory(applicationProvider, savedStateHandleProvider, sharedDataSaverProvider, appDataSaverProvider, deviceDataSaverProvider, dispatcherProvider, ttProvider);
  }

  // The argument order must mirror the AlertsAndDataViewModel constructor. A new constructor
  // parameter needs a matching provider field, a create parameter and a get() argument, all in the
  // same position.
  public static AlertsAndDataViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver,
      AppDataSaver appDataSaver, DeviceDataSaver deviceDataSaver, DispatcherProvider dispatcherProvider,
      TT tt) {
    return new AlertsAndDataViewModel(application, savedStateHandle, sharedDataSaver, appDataSaver, deviceDataSaver, dispatcherProvider, tt);
  }
}
