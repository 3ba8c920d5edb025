/*
 * Builds VoiceCommandViewModel instances for Dagger from six providers, one for each constructor
 * argument. create() stores the providers. Each get() then pulls a value from every provider and
 * passes them to newInstance(), which calls the constructor directly. Whether a provider hands
 * back a shared or a fresh object depends on its own binding. This factory keeps no view model of
 * its own.
 */
package com.solmero.voicecommand;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.voiceassist.settings.ZebraBadgeManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VoiceCommandViewModel_Factory implements Factory<VoiceCommandViewModel> {
  /**
   * Each provider field supplies one constructor argument, in the same order that get() passes
   * them to newInstance().
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<TT> ttProvider;

  private final Provider<ZebraBadgeManager> zebraBadgeManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Private, so instances come only from create(). The parameter order here matches the order of
   * the view model's constructor parameters.
   */
  private VoiceCommandViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.ttProvider = ttProvider;
    this.zebraBadgeManagerProvider = zebraBadgeManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public VoiceCommandViewModel get() {
    // Every call resolves all six providers again and returns a new view model; nothing is cached
    // between calls.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProviderProvider.get(), ttProvider.get(), zebraBadgeManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static VoiceCommandViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider, Provider<TT> ttProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new VoiceCommandViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProviderProvider, ttProvider, zebraBadgeManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all six dependencies.
   */
  public static VoiceCommandViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt,
      ZebraBadgeManager zebraBadgeManager, FeatureFlagManager featureFlagManager) {
    return new VoiceCommandViewModel(application, savedStateHandle, dispatcherProvider, tt, zebraBadgeManager, featureFlagManager);
  }
}
