/*
 * Supplies PbxLoginViewModel instances. create captures five providers: application, preferences,
 * manager, TT and dispatcher provider. Each get reads every provider and hands the values to
 * newInstance, which calls the view model constructor in that order. Nothing is cached in this
 * factory, so every get builds a new view model. newInstance can also be called directly with
 * ready dependencies.
 */
package com.solmero.counterpath.viewmodel;

import android.app.Application;

import com.solmero.pbx.PbxManager;
import com.solmero.pbx.PbxSharedPreferences;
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
public final class PbxLoginViewModel_Factory implements Factory<PbxLoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PbxSharedPreferences> preferencesProvider;

  private final Provider<PbxManager> managerProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * Private, so instances come only from create.
   */
  private PbxLoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PbxSharedPreferences> preferencesProvider, Provider<PbxManager> managerProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.preferencesProvider = preferencesProvider;
    this.managerProvider = managerProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public PbxLoginViewModel get() {
    // Providers are read in the constructor's parameter order, so each get fetches all five values
    // again.
    return newInstance(applicationProvider.get(), preferencesProvider.get(), managerProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static PbxLoginViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PbxSharedPreferences> preferencesProvider, Provider<PbxManager> managerProvider,
      Provider<TT> ttProvider, Provider<DispatcherProvider> dispatcherProvider) {
    return new PbxLoginViewModel_Factory(applicationProvider, preferencesProvider, managerProvider, ttProvider, dispatcherProvider);
  }

  public static PbxLoginViewModel newInstance(Application application,
      PbxSharedPreferences preferences, PbxManager manager, TT tt,
      DispatcherProvider dispatcherProvider) {
    return new PbxLoginViewModel(application, preferences, manager, tt, dispatcherProvider);
  }
}
