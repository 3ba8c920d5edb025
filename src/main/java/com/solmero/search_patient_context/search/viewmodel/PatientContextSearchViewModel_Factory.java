/*
 * Builds PatientContextSearchViewModel for Dagger from a SavedStateHandle provider and a TT
 * provider. create only stores the two providers. get pulls a value from each provider on every
 * call and hands both to newInstance, which calls the constructor directly.
 */
package com.solmero.search_patient_context.search.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.solmero.ttandroid.api.TT;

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
public final class PatientContextSearchViewModel_Factory implements Factory<PatientContextSearchViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private PatientContextSearchViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public PatientContextSearchViewModel get() {
    // Both providers are queried on every call, so each view model gets what the providers return
    // at that moment rather than values fixed when create ran.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get());
  }

  public static PatientContextSearchViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new PatientContextSearchViewModel_Factory(savedStateHandleProvider, ttProvider);
  }

  // Lets callers that already hold both arguments build the view model without going through
  // providers.
  public static PatientContextSearchViewModel newInstance(SavedStateHandle savedStateHandle,
      TT tt) {
    return new PatientContextSearchViewModel(savedStateHandle, tt);
  }
}
