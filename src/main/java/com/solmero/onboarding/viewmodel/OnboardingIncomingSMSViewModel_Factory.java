/*
 * Builds OnboardingIncomingSMSViewModel for Dagger from two providers, one for TT and one for
 * DispatcherProvider. create stores the providers. Each get call then draws values from them and
 * hands them to newInstance, which calls the constructor. The factory keeps no other state.
 */
package com.solmero.onboarding.viewmodel;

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
public final class OnboardingIncomingSMSViewModel_Factory implements Factory<OnboardingIncomingSMSViewModel> {
  private final Provider<TT> ttProvider;

  private final Provider<DispatcherProvider> dispatcherProvider;

  private OnboardingIncomingSMSViewModel_Factory(Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    this.ttProvider = ttProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public OnboardingIncomingSMSViewModel get() {
    // Both providers are read on every call, so whether the dependencies are shared between view
    // models depends on how they are bound, not on this factory.
    return newInstance(ttProvider.get(), dispatcherProvider.get());
  }

  public static OnboardingIncomingSMSViewModel_Factory create(Provider<TT> ttProvider,
      Provider<DispatcherProvider> dispatcherProvider) {
    return new OnboardingIncomingSMSViewModel_Factory(ttProvider, dispatcherProvider);
  }

  // Can be called directly when the dependencies are already in hand; the argument order follows
  // the constructor.
  public static OnboardingIncomingSMSViewModel newInstance(TT tt, DispatcherProvider dispatcher) {
    return new OnboardingIncomingSMSViewModel(tt, dispatcher);
  }
}
