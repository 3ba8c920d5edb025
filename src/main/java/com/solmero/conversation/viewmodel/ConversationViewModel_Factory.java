/*
 * Builds ConversationViewModel instances for Dagger. The constructor stores five providers; get()
 * takes one value from each and passes them to newInstance, which calls the view model's
 * constructor. The static create() and newInstance() let callers build the factory or the view
 * model without first holding a factory.
 */
package com.solmero.conversation.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ConversationViewModel_Factory implements Factory<ConversationViewModel> {
  /**
   * The fields keep providers rather than resolved values, so no dependency is fetched until get()
   * runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public ConversationViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public ConversationViewModel get() {
    // Each call asks all five providers in constructor-parameter order and builds a new view
    // model. Whether the dependencies are shared between view models depends on the providers'
    // scopes.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get(), errorReporterProvider.get());
  }

  public static ConversationViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new ConversationViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProviderProvider, errorReporterProvider);
  }

  /**
   * Takes dependencies that are already resolved, so code holding those values can build the view
   * model without any providers.
   */
  public static ConversationViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider,
      ErrorReporter errorReporter) {
    return new ConversationViewModel(application, savedStateHandle, tt, dispatcherProvider, errorReporter);
  }
}
