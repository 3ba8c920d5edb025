/*
 * Builds NewPatientMessageViewModel instances for Dagger from five dependency providers. create
 * wraps the providers in a new factory, get takes one value from each provider, and newInstance
 * hands those values to the constructor. The factory holds nothing but the providers it was given.
 * Every get call therefore builds a new view model and queries every provider again.
 */
package com.solmero.search.parity.viewmodel;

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
public final class NewPatientMessageViewModel_Factory implements Factory<NewPatientMessageViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create. create keeps the order saved-state, application,
   * dispatcher, shared data saver, TT, which differs from the message search factory.
   */
  private NewPatientMessageViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public NewPatientMessageViewModel get() {
    // Each call resolves all five providers anew in constructor order. Nothing is cached here, so
    // reuse of a dependency depends on the provider passed to create.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), dispatcherProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static NewPatientMessageViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    return new NewPatientMessageViewModel_Factory(savedStateHandleProvider, applicationProvider, dispatcherProvider, sharedDataSaverProvider, ttProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies. It skips the providers and
   * calls the constructor directly.
   */
  public static NewPatientMessageViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, DispatcherProvider dispatcherProvider,
      SharedDataSaver sharedDataSaver, TT tt) {
    return new NewPatientMessageViewModel(savedStateHandle, application, dispatcherProvider, sharedDataSaver, tt);
  }
}
