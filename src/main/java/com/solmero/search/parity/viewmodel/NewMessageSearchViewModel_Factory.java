/*
 * Builds NewMessageSearchViewModel instances for Dagger from five dependency providers. create
 * wraps the providers in a new factory, get takes one value from each provider, and newInstance
 * passes those values to the view model constructor. The factory holds nothing but the providers
 * it was given. Every get call therefore builds a new view model and queries every provider again.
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
public final class NewMessageSearchViewModel_Factory implements Factory<NewMessageSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create, which passes its arguments through unchanged.
   */
  private NewMessageSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public NewMessageSearchViewModel get() {
    // The providers are resolved in the order of the constructor's parameters. Nothing is cached
    // here, so any scoping or reuse of a dependency depends on the provider passed to create.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static NewMessageSearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    return new NewMessageSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProvider, sharedDataSaverProvider, ttProvider);
  }

  /**
   * Static path for callers that already hold resolved dependencies. It skips the providers and
   * calls the constructor directly with the same argument order.
   */
  public static NewMessageSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider,
      SharedDataSaver sharedDataSaver, TT tt) {
    return new NewMessageSearchViewModel(application, savedStateHandle, dispatcherProvider, sharedDataSaver, tt);
  }
}
