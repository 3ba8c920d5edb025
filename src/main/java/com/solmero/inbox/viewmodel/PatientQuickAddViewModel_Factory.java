/*
 * Builds PatientQuickAddViewModel instances for the dependency graph. create captures providers
 * for the application, saved state handle, TT and dispatcher provider. Each get reads all four in
 * that order and passes them to newInstance, which invokes the constructor. Code holding the
 * values directly can call newInstance without going through the providers.
 */
package com.solmero.inbox.viewmodel;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;
import com.solmero.utils.ui.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PatientQuickAddViewModel_Factory implements Factory<PatientQuickAddViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProviderProvider;

  private PatientQuickAddViewModel_Factory(Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    this.applicationProvider = applicationProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
    this.dispatcherProviderProvider = dispatcherProviderProvider;
  }

  @Override
  public PatientQuickAddViewModel get() {
    // Each call reads all four providers afresh, so a new saved state handle or other value is
    // used per view model. An exception from any provider aborts the build.
    return newInstance(applicationProvider.get(), savedStateHandleProvider.get(), ttProvider.get(), dispatcherProviderProvider.get());
  }

  public static PatientQuickAddViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProviderProvider) {
    return new PatientQuickAddViewModel_Factory(applicationProvider, savedStateHandleProvider, ttProvider, dispatcherProviderProvider);
  }

  /**
   * The argument order here differs from OrgPickerActionViewModel's factory, with the application
   * first and the saved state second, so each factory must follow its own constructor.
   */
  public static PatientQuickAddViewModel newInstance(Application application,
      SavedStateHandle savedStateHandle, TT tt, DispatcherProvider dispatcherProvider) {
    return new PatientQuickAddViewModel(application, savedStateHandle, tt, dispatcherProvider);
  }
}
