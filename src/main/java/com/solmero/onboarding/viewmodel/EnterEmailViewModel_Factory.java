/*
 * Builds EnterEmailViewModel instances from four providers: Application, DispatcherProvider, TT
 * and DeviceDataSaver. create stores the providers. get reads each one once and forwards the
 * values to newInstance, which invokes the constructor with the same argument order. Every get
 * call returns a new view model, and each provider decides whether its dependency is shared.
 */
package com.solmero.onboarding.viewmodel;

import android.app.Application;

import com.solmero.sdk_common.data.DeviceDataSaver;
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
public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * Although the field is named dispatcherProvider, it is a Provider of DispatcherProvider, and
   * get() yields the DispatcherProvider itself.
   */
  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private EnterEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // Argument order must match newInstance: application, dispatcher provider, TT, device data
    // saver.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), ttProvider.get(), deviceDataSaverProvider.get());
  }

  public static EnterEmailViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new EnterEmailViewModel_Factory(applicationProvider, dispatcherProvider, ttProvider, deviceDataSaverProvider);
  }

  /**
   * Lets callers that hold all four dependencies build the view model without any provider.
   */
  public static EnterEmailViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider, TT tT, DeviceDataSaver deviceDataSaver) {
    return new EnterEmailViewModel(application, dispatcherProvider, tT, deviceDataSaver);
  }
}
