/*
 * Builds SelectCallViewModel instances from six providers that create() captures once, since the
 * constructor is private. Each get() call resolves every provider afresh and passes the values to
 * newInstance, which calls the ViewModel constructor directly. The order of the values must stay
 * the same in create(), the constructor, get() and newInstance: application, saved-state handle,
 * line repository, preferences, dispatcher provider, then TT. Adding a dependency means adding a
 * field, a constructor and create() parameter, and a matching argument in both calls.
 */
package com.solmero.voip.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.pbx.PbxLineRepository;
import com.solmero.pbx.PbxSharedPreferences;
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
public final class SelectCallViewModel_Factory implements Factory<SelectCallViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<PbxLineRepository> repositoryProvider;

  private final Provider<PbxSharedPreferences> preferencesProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  /**
   * Private, so instances come only from create().
   */
  private SelectCallViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PbxLineRepository> repositoryProvider,
      Provider<PbxSharedPreferences> preferencesProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public SelectCallViewModel get() {
    // Providers are resolved in newInstance's parameter order. No value is cached, so each
    // ViewModel shares a repository or preferences object with another only if its binding is
    // scoped.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), repositoryProvider.get(), preferencesProvider.get(), dispatcherProviderProvider.get(), ttProvider.get());
  }

  public static SelectCallViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<PbxLineRepository> repositoryProvider,
      Provider<PbxSharedPreferences> preferencesProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider) {
    return new SelectCallViewModel_Factory(applicationProvider, savedStateHandleProvider, repositoryProvider, preferencesProvider, dispatcherProviderProvider, ttProvider);
  }

  /**
   * Lets a caller that already holds all six values build the ViewModel without providers.
   */
  public static SelectCallViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, PbxLineRepository repository,
      PbxSharedPreferences preferences, DispatcherProvider dispatcherProvider, TT tt) {
    return new SelectCallViewModel(application, savedStateHandle, repository, preferences, dispatcherProvider, tt);
  }
}
