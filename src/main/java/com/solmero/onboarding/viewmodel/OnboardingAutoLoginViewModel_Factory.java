/*
 * Builds OnboardingAutoLoginViewModel instances from four providers: Application, TT,
 * DeviceDataSaver and SharedDataSaver. create stores the providers. get reads one value from each
 * provider and passes them to newInstance, which calls the constructor. Every get yields a new
 * view model, and the providers decide whether the dependencies are shared instances.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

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
public final class OnboardingAutoLoginViewModel_Factory implements Factory<OnboardingAutoLoginViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private OnboardingAutoLoginViewModel_Factory(Provider<Application> applicationProvider,
      Provider<TT> ttProvider, Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.ttProvider = ttProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
  }

  @Override
  public OnboardingAutoLoginViewModel get() {
    // Providers are read left to right in constructor order; if one throws, the remaining
    // providers are not queried and no view model is built.
    return newInstance(applicationProvider.get(), ttProvider.get(), deviceDataSaverProvider.get(), sharedDataSaverProvider.get());
  }

  public static OnboardingAutoLoginViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<TT> ttProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider) {
    return new OnboardingAutoLoginViewModel_Factory(applicationProvider, ttProvider, deviceDataSaverProvider, sharedDataSaverProvider);
  }

  /**
   * Direct construction path for callers that already hold all four dependencies; no provider is
   * consulted.
   */
  public static OnboardingAutoLoginViewModel newInstance(Application application, TT tT,
      DeviceDataSaver deviceDataSaver, SharedDataSaver sharedDataSaver) {
    return new OnboardingAutoLoginViewModel(application, tT, deviceDataSaver, sharedDataSaver);
  }
}
