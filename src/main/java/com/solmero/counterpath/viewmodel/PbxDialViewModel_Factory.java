/*
 * Supplies PbxDialViewModel instances. create captures five providers: line repository,
 * preferences, TT, feature flags and saved state. Each get reads every provider and passes the
 * values to newInstance, which calls the view model constructor in that same order. No instance is
 * cached in this factory, so every get builds a new view model. newInstance can also be used
 * directly when the dependencies are at hand.
 */
package com.solmero.counterpath.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.pbx.PbxLineRepository;
import com.solmero.pbx.PbxSharedPreferences;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PbxDialViewModel_Factory implements Factory<PbxDialViewModel> {
  private final Provider<PbxLineRepository> lineRepositoryProvider;

  private final Provider<PbxSharedPreferences> preferencesProvider;

  private final Provider<TT> ttProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Private, so instances come only from create.
   */
  private PbxDialViewModel_Factory(Provider<PbxLineRepository> lineRepositoryProvider,
      Provider<PbxSharedPreferences> preferencesProvider, Provider<TT> ttProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.lineRepositoryProvider = lineRepositoryProvider;
    this.preferencesProvider = preferencesProvider;
    this.ttProvider = ttProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public PbxDialViewModel get() {
    // The SavedStateHandle is read per call like the other dependencies, so each view model gets
    // whatever handle that provider returns at the moment get runs.
    return newInstance(lineRepositoryProvider.get(), preferencesProvider.get(), ttProvider.get(), featureFlagManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static PbxDialViewModel_Factory create(
      Provider<PbxLineRepository> lineRepositoryProvider,
      Provider<PbxSharedPreferences> preferencesProvider, Provider<TT> ttProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new PbxDialViewModel_Factory(lineRepositoryProvider, preferencesProvider, ttProvider, featureFlagManagerProvider, savedStateHandleProvider);
  }

  public static PbxDialViewModel newInstance(PbxLineRepository lineRepository,
      PbxSharedPreferences preferences, TT tt, FeatureFlagManager featureFlagManager,
      SavedStateHandle savedStateHandle) {
    return new PbxDialViewModel(lineRepository, preferences, tt, featureFlagManager, savedStateHandle);
  }
}
