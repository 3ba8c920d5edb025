/*
 * Creates SettingsContactViewModel instances from five injected dependencies: the application, the
 * saved-state handle, the two data savers and a TT. create captures one provider for each
 * dependency, and get resolves all five and passes them to newInstance. The factory keeps no state
 * beyond the providers, so repeated get calls return separate view models.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.sdk_common.data.DeviceDataSaver;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsContactViewModel_Factory implements Factory<SettingsContactViewModel> {
  /**
   * Each provider is assigned once in the private constructor and never replaced, so the factory
   * can be shared freely by the injection graph.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<TT> ttProvider;

  private SettingsContactViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public SettingsContactViewModel get() {
    // The argument order here, with the device saver before the shared saver, must match the view
    // model constructor. Swapping same-shaped arguments would only be caught at compile time
    // because the two types differ.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), deviceDataSaverProvider.get(), sharedDataSaverProvider.get(), ttProvider.get());
  }

  public static SettingsContactViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider) {
    // The private constructor makes this static method the single entry point for building a
    // factory.
    return new SettingsContactViewModel_Factory(applicationProvider, savedStateHandleProvider, deviceDataSaverProvider, sharedDataSaverProvider, ttProvider);
  }

  public static SettingsContactViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DeviceDataSaver deviceDataSaver,
      SharedDataSaver sharedDataSaver, TT tt) {
    // Lets callers that already hold every dependency build the view model directly, skipping the
    // providers.
    return new SettingsContactViewModel(application, savedStateHandle, deviceDataSaver, sharedDataSaver, tt);
  }
}
