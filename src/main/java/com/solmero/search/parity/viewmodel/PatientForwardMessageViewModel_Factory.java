/*
 * Builds PatientForwardMessageViewModel instances for Dagger from four dependency providers.
 * create wraps the providers in a new factory, get resolves each provider once, and newInstance
 * passes the values to the constructor. The providers are the only state. Each get call builds a
 * new view model.
 */
package com.solmero.search.parity.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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
public final class PatientForwardMessageViewModel_Factory implements Factory<PatientForwardMessageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create, which keeps the application, saved-state,
   * dispatcher and TT order.
   */
  private PatientForwardMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public PatientForwardMessageViewModel get() {
    // Every provider is queried on every call in the same order as the constructor's parameters,
    // and no result is cached.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static PatientForwardMessageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new PatientForwardMessageViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, without touching any
   * provider.
   */
  public static PatientForwardMessageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt) {
    return new PatientForwardMessageViewModel(application, savedStateHandle, dispatcherProvider, tt);
  }
}
