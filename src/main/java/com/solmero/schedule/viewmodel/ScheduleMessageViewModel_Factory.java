/*
 * Builds ScheduleMessageViewModel instances for Dagger from four providers. create only stores the
 * providers and does not call them. Each get call asks every provider for one value and hands the
 * four values to newInstance, which calls the view model constructor directly. Nothing is cached
 * between calls, so every get returns a new view model.
 */
package com.solmero.schedule.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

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
public final class ScheduleMessageViewModel_Factory implements Factory<ScheduleMessageViewModel> {
  /**
   * The four providers are kept for the factory's whole life and are read only inside get. None is
   * checked for null here, so a null provider fails only when get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor is private, so outside code can get a factory only through create.
   */
  private ScheduleMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ScheduleMessageViewModel get() {
    // Providers are called left to right, so the application is resolved first and the dispatcher
    // last. An exception from one provider stops the rest from being called.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static ScheduleMessageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ScheduleMessageViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * This needs no providers, so callers that already hold all four values can build the view model
   * without a factory.
   */
  public static ScheduleMessageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new ScheduleMessageViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
