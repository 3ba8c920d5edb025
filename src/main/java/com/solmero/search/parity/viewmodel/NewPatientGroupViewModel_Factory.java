/*
 * Builds NewPatientGroupViewModel instances for Dagger from four dependency providers. create
 * wraps the providers in a new factory, get resolves each provider once, and newInstance passes
 * the values to the constructor. The providers are the only state. Each get call builds a new view
 * model.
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
public final class NewPatientGroupViewModel_Factory implements Factory<NewPatientGroupViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create, which keeps the saved-state, application,
   * dispatcher and TT order.
   */
  private NewPatientGroupViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public NewPatientGroupViewModel get() {
    // Every provider is queried on every call in constructor order, and no result is cached.
    return newInstance(savedStateHandleProvider.get(), applicationProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static NewPatientGroupViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new NewPatientGroupViewModel_Factory(savedStateHandleProvider, applicationProvider, dispatcherProvider, ttProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, without touching any
   * provider.
   */
  public static NewPatientGroupViewModel newInstance(SavedStateHandle savedStateHandle,
      Application application, DispatcherProvider dispatcherProvider, TT tt) {
    return new NewPatientGroupViewModel(savedStateHandle, application, dispatcherProvider, tt);
  }
}
