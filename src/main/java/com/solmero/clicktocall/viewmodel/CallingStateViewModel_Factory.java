/*
 * Builds CallingStateViewModel instances for Dagger. The factory holds one Provider for each
 * constructor dependency. Each get() call asks every provider for a value and passes the five
 * values, in constructor order, to newInstance. The constructor is private, so create is the only
 * way to obtain a factory. Callers that already hold the dependencies can call newInstance
 * directly and skip the providers.
 */
package com.solmero.clicktocall.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.sdk_common.data.SharedDataSaver;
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
public final class CallingStateViewModel_Factory implements Factory<CallingStateViewModel> {
  /**
   * The fields hold providers rather than resolved values, so every dependency is looked up again
   * on each get() call instead of once when the factory is built.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private CallingStateViewModel_Factory(Provider<DispatcherProvider> dispatcherProvider,
      Provider<TT> ttProvider, Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public CallingStateViewModel get() {
    // The argument order must match the view model's constructor: dispatcher, TT, application,
    // saved-state handle, then data saver.
    return newInstance(dispatcherProvider.get(), ttProvider.get(), applicationProvider.get(), savedStateHandleProvider.get(), sharedDataSaverProvider.get());
  }

  public static CallingStateViewModel_Factory create(
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    // Only stores the providers; no provider's get() runs until the factory's own get() is called.
    return new CallingStateViewModel_Factory(dispatcherProvider, ttProvider, applicationProvider, savedStateHandleProvider, sharedDataSaverProvider);
  }

  public static CallingStateViewModel newInstance(DispatcherProvider dispatcherProvider, TT tt,
      Application application, SavedStateHandle savedStateHandle, SharedDataSaver sharedDataSaver) {
    return new CallingStateViewModel(dispatcherProvider, tt, application, savedStateHandle, sharedDataSaver);
  }
}
