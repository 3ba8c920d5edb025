/*
 * Builds a new MentionsSearchViewModel on every get() from four injected providers: the
 * application, the saved-state handle, the dispatcher provider and the TT instance. create() only
 * stores the providers, and nothing is resolved until get() runs. newInstance() constructs the
 * view model directly from values a caller already holds.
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
public final class MentionsSearchViewModel_Factory implements Factory<MentionsSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  // Private, so instances come only through create().
  private MentionsSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public MentionsSearchViewModel get() {
    // Each provider is queried once per call, left to right: application, saved state, dispatcher,
    // then TT. This order must match the MentionsSearchViewModel constructor's parameter order.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProviderProvider.get(), ttProvider.get());
  }

  public static MentionsSearchViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    return new MentionsSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProviderProvider, ttProvider);
  }

  public static MentionsSearchViewModel newInstance(Application app, SavedStateHandle savedState,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new MentionsSearchViewModel(app, savedState, dispatcherProvider, tt);
  }
}
