/*
 * Builds a new NewGroupSearchViewModel on every get() from five injected providers: the
 * application, the saved-state handle, the dispatcher provider, a SharedDataSaver and the TT
 * instance. create() only stores the providers, so no dependency is resolved until get() runs.
 * newInstance() constructs the view model directly from values a caller already holds, without
 * going through the providers.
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewGroupSearchViewModel_Factory implements Factory<NewGroupSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  // Of the search view model factories in this package, only this one needs a SharedDataSaver.
  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  // Private, so instances come only through create().
  private NewGroupSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public NewGroupSearchViewModel get() {
    // Providers are queried once per call, left to right: application, saved state, dispatcher,
    // SharedDataSaver, then TT. This order must match the NewGroupSearchViewModel constructor's
    // parameter order. Adding a dependency means changing the fields, the constructor, create(),
    // newInstance() and this call together.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProviderProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static NewGroupSearchViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    return new NewGroupSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProviderProvider, sharedDataSaverProvider, ttProvider);
  }

  public static NewGroupSearchViewModel newInstance(Application app, SavedStateHandle savedState,
      DispatcherProvider dispatcherProvider, SharedDataSaver sharedDataSaver, TT tt) {
    return new NewGroupSearchViewModel(app, savedState, dispatcherProvider, sharedDataSaver, tt);
  }
}
