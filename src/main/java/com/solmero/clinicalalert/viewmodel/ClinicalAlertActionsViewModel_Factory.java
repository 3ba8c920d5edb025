/*
 * Builds ClinicalAlertActionsViewModel for Dagger. It holds one Provider per constructor argument,
 * and each get() pulls a value from every provider and passes them to the constructor. Because the
 * constructor is private, create() is the only way to obtain a factory from outside. newInstance()
 * lets a caller that already holds the three values build the view model without a factory.
 */
package com.solmero.clinicalalert.viewmodel;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ClinicalAlertActionsViewModel_Factory implements Factory<ClinicalAlertActionsViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private final Provider<TT> ttProvider;

  private ClinicalAlertActionsViewModel_Factory(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public ClinicalAlertActionsViewModel get() {
    // Each call asks every provider for a value in constructor order and builds a new view model;
    // nothing is cached here, so any sharing of those values depends on the providers.
    return newInstance(savedStateHandleProvider.get(), dispatcherProvider.get(), ttProvider.get());
  }

  public static ClinicalAlertActionsViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DispatcherProvider> dispatcherProvider, Provider<TT> ttProvider) {
    return new ClinicalAlertActionsViewModel_Factory(savedStateHandleProvider, dispatcherProvider, ttProvider);
  }

  // Shared by get() and by callers that already hold the values, so construction lives in one
  // place.
  public static ClinicalAlertActionsViewModel newInstance(SavedStateHandle savedStateHandle,
      DispatcherProvider dispatcherProvider, TT tt) {
    return new ClinicalAlertActionsViewModel(savedStateHandle, dispatcherProvider, tt);
  }
}
