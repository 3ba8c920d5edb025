/*
 * Builds NewTeamSearchViewModel instances for Dagger from application, saved-state and TT
 * providers. create wraps the providers, get resolves each one, and newInstance calls the
 * constructor. Each get call builds a new view model.
 */
package com.solmero.search.parity.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NewTeamSearchViewModel_Factory implements Factory<NewTeamSearchViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create, which passes the three providers through
   * unchanged.
   */
  private NewTeamSearchViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public NewTeamSearchViewModel get() {
    // All three providers are queried on every call in constructor order, and nothing is cached.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get());
  }

  public static NewTeamSearchViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new NewTeamSearchViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider);
  }

  /**
   * Builds the view model directly from values that are already resolved, without touching any
   * provider.
   */
  public static NewTeamSearchViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt) {
    return new NewTeamSearchViewModel(application, savedStateHandle, tt);
  }
}
