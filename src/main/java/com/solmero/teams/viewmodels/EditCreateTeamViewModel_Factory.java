/*
 * Builds EditCreateTeamViewModel instances for Dagger. It holds one Provider for each constructor
 * dependency, and on every get() it pulls a value from each provider and passes them to the view
 * model constructor. The static create() builds the factory from providers. The static
 * newInstance() builds a view model directly from already resolved values.
 */
package com.solmero.teams.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class EditCreateTeamViewModel_Factory implements Factory<EditCreateTeamViewModel> {
  /**
   * The fields hold providers rather than values, so each get() asks every provider again and
   * never caches an earlier view model.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  public EditCreateTeamViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.errorReporterProvider = errorReporterProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public EditCreateTeamViewModel get() {
    // Arguments are passed in the constructor's order: application, saved state, TT, error
    // reporter, dispatcher provider.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), errorReporterProvider.get(), dispatcherProviderProvider.get());
  }

  public static EditCreateTeamViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<ErrorReporter> errorReporterProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new EditCreateTeamViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, errorReporterProvider, dispatcherProviderProvider);
  }

  /**
   * Bypasses the providers entirely, so callers must supply every dependency themselves.
   */
  public static EditCreateTeamViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, ErrorReporter errorReporter,
      DispatcherProvider dispatcherProvider) {
    return new EditCreateTeamViewModel(application, savedStateHandle, tt, errorReporter, dispatcherProvider);
  }
}
