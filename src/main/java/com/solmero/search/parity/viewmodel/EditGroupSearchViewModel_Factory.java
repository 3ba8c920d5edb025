/*
 * Builds an EditGroupSearchViewModel from an Application, a SavedStateHandle, a DispatcherProvider
 * and a TT. create keeps one provider for each argument. Each get call reads all four providers
 * and passes the values to newInstance, which invokes the constructor.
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
public final class EditGroupSearchViewModel_Factory implements Factory<EditGroupSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // Holds a Provider<DispatcherProvider>; the field is named after the type it supplies, not after
  // the wrapper.
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  // The constructor is private, so instances come only through create.
  private EditGroupSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public EditGroupSearchViewModel get() {
    // Returns a new ViewModel on each call. Values are fetched in constructor order: application,
    // saved state, dispatcher, then tt.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static EditGroupSearchViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new EditGroupSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  // Static, so code that already holds the four values can build the ViewModel without providers.
  public static EditGroupSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt) {
    return new EditGroupSearchViewModel(application, savedStateHandle, dispatcherProvider, tt);
  }
}
