/*
 * Builds RefreshDataViewModel for injection from three providers: TT, SavedStateHandle and
 * DispatcherProvider, with no Application. create captures them, and each get() pulls one value
 * from each and calls newInstance, which runs the constructor. No result is kept, so each call
 * gives a new view model.
 */
package com.solmero.settings.viewmodels;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RefreshDataViewModel_Factory implements Factory<RefreshDataViewModel> {
  // Set once in the private constructor and read on every get() call.
  private final Provider<TT> ttProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private RefreshDataViewModel_Factory(Provider<TT> ttProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.ttProvider = ttProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public RefreshDataViewModel get() {
    // The providers are queried left to right, once each. A failure in one stops construction.
    return newInstance(ttProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get());
  }

  public static RefreshDataViewModel_Factory create(Provider<TT> ttProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new RefreshDataViewModel_Factory(ttProvider, savedStateHandleProvider, dispatcherProvider);
  }

  // The parameter order follows the RefreshDataViewModel constructor: TT, saved state, dispatcher.
  public static RefreshDataViewModel newInstance(TT tt, SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider) {
    return new RefreshDataViewModel(tt, savedStateHandle, dispatcherProvider);
  }
}
