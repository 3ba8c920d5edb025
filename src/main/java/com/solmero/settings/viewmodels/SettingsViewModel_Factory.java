/*
 * Builds SettingsViewModel instances from five providers of its dependencies. The constructor
 * keeps the providers without resolving them. Every get() call asks each provider once and passes
 * application, saved state handle, error reporter, dispatcher and TT SDK to newInstance, in that
 * order, so each call gives a new view model. The order differs from
 * PatientSettingsViewModel_Factory, which puts the error reporter last.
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
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<Application> applicationProvider;

  /**
   * The SavedStateHandle is pulled on each get(), so each new view model gets whatever handle the
   * provider returns at that moment.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttSdkProvider;

  public SettingsViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttSdkProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttSdkProvider = ttSdkProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The values are passed in the order of this factory's fields, which is also the order of the
    // constructor parameters.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), errorReporterProvider.get(), dispatcherProvider.get(), ttSdkProvider.get());
  }

  /**
   * A static helper around the constructor that takes the same providers.
   */
  public static SettingsViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttSdkProvider) {
    return new SettingsViewModel_Factory(applicationProvider, savedStateHandleProvider, errorReporterProvider, dispatcherProvider, ttSdkProvider);
  }

  /**
   * The parameters must stay in the SettingsViewModel constructor order; with distinct types, a
   * wrong order fails to compile.
   */
  public static SettingsViewModel newInstance(Application context,
      SavedStateHandle savedStateHandle, ErrorReporter errorReporter,
      DispatcherProvider dispatcherProvider, TT ttSdk) {
    return new SettingsViewModel(context, savedStateHandle, errorReporter, dispatcherProvider, ttSdk);
  }
}
