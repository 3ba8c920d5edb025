/*
 * Builds a new InboxSearchViewModel on every get() from three injected providers: the saved-state
 * handle, the TT instance and the dispatcher provider. create() only stores the providers, and
 * newInstance() builds the view model from values already in hand.
 */
package com.solmero.search.parity.viewmodel;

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
public final class InboxSearchViewModel_Factory implements Factory<InboxSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  // Private, so instances come only through create().
  private InboxSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public InboxSearchViewModel get() {
    // Providers are queried left to right: saved state, then TT, then dispatcher. This matches the
    // InboxSearchViewModel constructor, whose order differs from the other search view models, so
    // this line cannot be copied between factories unchanged.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static InboxSearchViewModel_Factory create(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new InboxSearchViewModel_Factory(savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  public static InboxSearchViewModel newInstance(SavedStateHandle savedStateHandle, TT tt,
      DispatcherProvider dispatcherProvider) {
    return new InboxSearchViewModel(savedStateHandle, tt, dispatcherProvider);
  }
}
