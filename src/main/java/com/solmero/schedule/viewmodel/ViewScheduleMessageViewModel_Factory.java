/*
 * Builds ViewScheduleMessageViewModel instances for Dagger from providers of an Application, a
 * SavedStateHandle, a TT and a DispatcherProvider. create stores the providers without calling
 * them. Each get call pulls one value from every provider and forwards the four values to
 * newInstance, which calls the view model constructor. No value is kept between calls, so each get
 * returns a new view model.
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
public final class ViewScheduleMessageViewModel_Factory implements Factory<ViewScheduleMessageViewModel> {
  /**
   * The providers live as long as the factory and are read only inside get. None is null-checked,
   * so a null provider fails only when get runs.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  /**
   * The constructor is private, so create is the only entry point for building a factory.
   */
  private ViewScheduleMessageViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public ViewScheduleMessageViewModel get() {
    // Providers run left to right, from application to dispatcher. An exception from one prevents
    // the later providers from being called.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProvider.get());
  }

  public static ViewScheduleMessageViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new ViewScheduleMessageViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProvider);
  }

  /**
   * The four values are supplied directly, so callers holding them can build the view model
   * without creating a factory.
   */
  public static ViewScheduleMessageViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new ViewScheduleMessageViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
