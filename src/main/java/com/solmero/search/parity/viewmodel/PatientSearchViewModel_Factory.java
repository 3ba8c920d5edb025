/*
 * Builds PatientSearchViewModel for Dagger from four providers: the Application, the
 * SavedStateHandle, TT and a DispatcherProvider. create() only stores the providers. Each get()
 * then pulls one value from every provider and passes them to newInstance(), which calls the
 * constructor directly. Nothing is cached, so every get() returns a new view model.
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
public final class PatientSearchViewModel_Factory implements Factory<PatientSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor is private, so instances come only from create().
   */
  private PatientSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PatientSearchViewModel get() {
    // The providers are queried here, when the view model is built, not when the factory is
    // created. The argument order must match the view model's constructor.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static PatientSearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new PatientSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, without any
   * providers.
   */
  public static PatientSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new PatientSearchViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
