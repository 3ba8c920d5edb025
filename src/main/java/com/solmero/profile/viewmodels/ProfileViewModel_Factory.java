/*
 * Builds ProfileViewModel instances for Dagger from five injected providers. The constructor only
 * stores the providers; get() asks each one for a value at call time and hands the five values to
 * newInstance, which calls the view model's constructor. Because values are pulled on every get(),
 * each call yields a new view model built from whatever the providers return at that moment.
 * create() is a static shortcut to the constructor, and newInstance() lets callers that already
 * hold the dependencies skip the providers.
 */
package com.solmero.profile.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;
import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class ProfileViewModel_Factory implements Factory<ProfileViewModel> {
  private final Provider<Application> application;

  private final Provider<SavedStateHandle> savedStateHandle;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> tt;

  private final Provider<ErrorReporter> errorReporter;

  public ProfileViewModel_Factory(Provider<Application> application,
      Provider<SavedStateHandle> savedStateHandle, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TT> tt, Provider<ErrorReporter> errorReporter) {
    this.application = application;
    this.savedStateHandle = savedStateHandle;
    this.dispatcherProvider = dispatcherProvider;
    this.tt = tt;
    this.errorReporter = errorReporter;
  }

  @Override
  public ProfileViewModel get() {
    // Each provider is queried here, not in the constructor, so none of the dependencies is
    // resolved until a view model is actually requested.
    return newInstance(application.get(), savedStateHandle.get(), dispatcherProvider.get(), tt.get(), errorReporter.get());
  }

  public static ProfileViewModel_Factory create(Provider<Application> application,
      Provider<SavedStateHandle> savedStateHandle, Provider<DispatcherProvider> dispatcherProvider,
      Provider<TT> tt, Provider<ErrorReporter> errorReporter) {
    return new ProfileViewModel_Factory(application, savedStateHandle, dispatcherProvider, tt, errorReporter);
  }

  public static ProfileViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, DispatcherProvider dispatcherProvider, TT tt,
      ErrorReporter errorReporter) {
    return new ProfileViewModel(application, savedStateHandle, dispatcherProvider, tt, errorReporter);
  }
}
