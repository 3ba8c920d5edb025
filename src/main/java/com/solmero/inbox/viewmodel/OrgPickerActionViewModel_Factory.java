/*
 * Builds OrgPickerActionViewModel instances for the dependency graph. The graph calls create once,
 * passing one provider per constructor argument, and keeps the factory. Each later get asks every
 * provider for a value and hands them, in constructor order, to newInstance. newInstance can also
 * be called directly when the four values are already in hand.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OrgPickerActionViewModel_Factory implements Factory<OrgPickerActionViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private OrgPickerActionViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<Application> applicationProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public OrgPickerActionViewModel get() {
    // Providers are read on every call and nothing is cached here. Each view model therefore
    // receives whatever its providers return at that moment, and an exception from any provider
    // stops construction.
    return newInstance(savedStateHandleProvider.get(), dispatcherProviderProvider.get(), applicationProvider.get(), ttProvider.get());
  }

  public static OrgPickerActionViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<Application> applicationProvider, Provider<TT> ttProvider) {
    return new OrgPickerActionViewModel_Factory(savedStateHandleProvider, dispatcherProviderProvider, applicationProvider, ttProvider);
  }

  /**
   * Arguments must follow the constructor's order: saved state, dispatchers, application, then TT.
   * Nothing is checked or copied on the way through.
   */
  public static OrgPickerActionViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, Application application, TT tt) {
    return new OrgPickerActionViewModel(savedStateHandle, dispatcherProvider, application, tt);
  }
}
