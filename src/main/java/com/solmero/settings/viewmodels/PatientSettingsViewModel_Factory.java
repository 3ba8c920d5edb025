/*
 * Builds PatientSettingsViewModel instances from five providers of its dependencies. The
 * constructor keeps the providers without calling them. Each get() call pulls one value from every
 * provider and hands them to newInstance, so each call yields a new view model. The order is
 * application, saved state handle, dispatcher, TT, error reporter, which differs from
 * SettingsViewModel_Factory, where the error reporter comes third.
 */
package com.solmero.settings.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PatientSettingsViewModel_Factory implements Factory<PatientSettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle is read from its provider on each get(), so a fresh get can receive a
   * different handle.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PatientSettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public PatientSettingsViewModel get() {
    // Each provider is called exactly once per get(), in argument order.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get(), errorReporterProvider.get());
  }

  /**
   * A static route to the constructor that takes the same five providers.
   */
  public static PatientSettingsViewModel_Factory create(
      Provider<Application> applicationProvider, Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PatientSettingsViewModel_Factory(applicationProvider, savedStateHandleProvider, dispatcherProvider, ttProvider, errorReporterProvider);
  }

  /**
   * The arguments must follow the PatientSettingsViewModel constructor order; the value types here
   * are all distinct, so a wrong order fails to compile.
   */
  public static PatientSettingsViewModel newInstance(Application context,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt,
      ErrorReporter errorReporter) {
    return new PatientSettingsViewModel(context, savedStateHandle, dispatcherProvider, tt, errorReporter);
  }
}
