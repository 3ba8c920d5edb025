/*
 * Builds VoipDetailsViewModel instances from four providers that create() captures once, since the
 * constructor is private. Each get() call resolves every provider again and passes the values to
 * newInstance, which calls the ViewModel constructor directly. The order of the values must stay
 * the same in create(), get(), newInstance and the constructor: application, saved-state handle,
 * TT, then dispatcher provider.
 */
package com.solmero.voip.details;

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
public final class VoipDetailsViewModel_Factory implements Factory<VoipDetailsViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private VoipDetailsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public VoipDetailsViewModel get() {
    // This factory caches nothing, so whether two ViewModels share a TT or dispatcher provider
    // depends only on how those providers are bound.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get());
  }

  public static VoipDetailsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new VoipDetailsViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProviderProvider);
  }

  /**
   * Lets a caller that already holds the four values build the ViewModel without going through
   * providers.
   */
  public static VoipDetailsViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new VoipDetailsViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
