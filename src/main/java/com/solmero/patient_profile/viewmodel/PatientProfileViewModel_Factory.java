/*
 * Builds PatientProfileViewModel instances for Dagger by reading a SavedStateHandle, a
 * DispatcherProvider and a TT from three providers and passing them to the constructor. create
 * wraps the providers once, and each later get call reads them again. Whether those values are
 * shared between view models therefore depends on how the providers themselves are scoped.
 * newInstance is the bare constructor call and needs no providers.
 */
package com.solmero.patient_profile.viewmodel;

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
public final class PatientProfileViewModel_Factory implements Factory<PatientProfileViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private PatientProfileViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public PatientProfileViewModel get() {
    // Providers are read in constructor order on every call, so each get returns a new view model
    // and nothing is cached here.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static PatientProfileViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new PatientProfileViewModel_Factory(savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  public static PatientProfileViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new PatientProfileViewModel(savedStateHandle, dispatcherProvider, tt);
  }
}
