/*
 * Dagger-generated factory that builds an EnterEmailViewModel from four providers: the
 * application, a dispatcher provider, a device data saver utility and an error reporter. On every
 * call, get asks each provider for a value and passes the values to newInstance, which calls the
 * view model constructor with the arguments in the same order.
 */
package com.solmero.onboarding.viewmodels;

import android.app.Application;

import com.solmero.utils.DeviceDataSaverUtil;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EnterEmailViewModel_Factory implements Factory<EnterEmailViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public EnterEmailViewModel_Factory(Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.deviceDataSaverUtilProvider = deviceDataSaverUtilProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public EnterEmailViewModel get() {
    // The provider order here must match the constructor's parameter order in newInstance, or the
    // arguments would be passed to the wrong parameters.
    return newInstance(applicationProvider.get(), dispatcherProvider.get(), deviceDataSaverUtilProvider.get(), errorReporterProvider.get());
  }

  /**
   * Only stores the providers and resolves nothing until get is called.
   */
  public static EnterEmailViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<DispatcherProvider> dispatcherProvider,
      Provider<DeviceDataSaverUtil> deviceDataSaverUtilProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new EnterEmailViewModel_Factory(applicationProvider, dispatcherProvider, deviceDataSaverUtilProvider, errorReporterProvider);
  }

  /**
   * Static so that callers that already hold resolved dependencies can build the view model
   * without providers.
   */
  public static EnterEmailViewModel newInstance(Application application,
      DispatcherProvider dispatcherProvider, DeviceDataSaverUtil deviceDataSaverUtil,
      ErrorReporter errorReporter) {
    return new EnterEmailViewModel(application, dispatcherProvider, deviceDataSaverUtil, errorReporter);
  }
}
