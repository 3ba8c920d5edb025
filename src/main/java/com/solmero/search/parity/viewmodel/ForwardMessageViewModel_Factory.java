/*
 * Builds a new ForwardMessageViewModel on every get() from four injected providers: the
 * application, the saved-state handle, the dispatcher provider and the TT instance. create() only
 * stores the providers and resolves nothing, so no dependency is fetched until get() runs.
 * newInstance() lets a caller that already holds the four values construct the view model
 * directly, bypassing the providers.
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
public final class ForwardMessageViewModel_Factory implements Factory<ForwardMessageViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  // Private, so instances come only through create().
  private ForwardMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public ForwardMessageViewModel get() {
    // Java evaluates arguments left to right, so each provider is queried once per call in this
    // order: application, saved state, dispatcher, TT. The order must match the
    // ForwardMessageViewModel constructor's parameter order.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProviderProvider.get(), ttProvider.get());
  }

  public static ForwardMessageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    return new ForwardMessageViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProviderProvider, ttProvider);
  }

  public static ForwardMessageViewModel newInstance(Application app, SavedStateHandle savedState,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new ForwardMessageViewModel(app, savedState, dispatcherProvider, tt);
  }
}
