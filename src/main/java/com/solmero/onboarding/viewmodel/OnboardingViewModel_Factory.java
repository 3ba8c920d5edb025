/*
 * Builds OnboardingViewModel for Dagger from a SavedStateHandle provider and a TT provider. create
 * keeps both providers. Each get call reads them once and passes the values to newInstance, which
 * calls the constructor. No other state is kept.
 */
package com.solmero.onboarding.viewmodel;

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
public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<TT> ttProvider;

  private OnboardingViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<TT> ttProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The SavedStateHandle is read first and TT second, to match the constructor parameters; each
    // call reads both providers again.
    return newInstance(savedStateHandleProvider.get(), ttProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<TT> ttProvider) {
    return new OnboardingViewModel_Factory(savedStateHandleProvider, ttProvider);
  }

  // Static entry point that skips the providers when the arguments are already available.
  public static OnboardingViewModel newInstance(SavedStateHandle savedStateHandle, TT tt) {
    return new OnboardingViewModel(savedStateHandle, tt);
  }
}
