/*
 * Builds an AutoForwardSearchViewModel from an Application, a SavedStateHandle, a
 * DispatcherProvider and a TT. create stores a provider for each argument. get pulls one value
 * from every provider and passes them to newInstance, which calls the constructor.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AutoForwardSearchViewModel_Factory implements Factory<AutoForwardSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Named after the type it supplies. The field itself is a Provider<DispatcherProvider>, not a
  // DispatcherProvider.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  // The constructor is private, so instances come only through create.
  private AutoForwardSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public AutoForwardSearchViewModel get() {
    // Returns a new ViewModel on every call. The providers are read in constructor order:
    // application, saved state, dispatcher, then tt.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static AutoForwardSearchViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new AutoForwardSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  // Static, so code that already holds the four values can build the ViewModel without going
  // through providers.
  public static AutoForwardSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt) {
    return new AutoForwardSearchViewModel(application, savedStateHandle, dispatcherProvider, tt);
  }
}
