/*
 * Creates SearchViewModel for Dagger from providers of the Application, the SavedStateHandle, TT
 * and a DispatcherProvider. create() just stores the providers. Each get() asks every provider for
 * a value and forwards them to newInstance(), which invokes the constructor directly. The factory
 * keeps no instance, so each get() produces a new view model.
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
public final class SearchViewModel_Factory implements Factory<SearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor is private, so factories are made only through create().
   */
  private SearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchViewModel get() {
    // Dependencies are resolved here, at build time, not at factory creation. The argument order
    // follows the constructor's parameters.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static SearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new SearchViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from dependencies the caller already has, with no providers involved.
   */
  public static SearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new SearchViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
