/*
 * Injects the AppNavigation dependency into a ProfileSetupFragment. create wraps a provider, and
 * each injectMembers call pulls one value from it and assigns that value to the fragment's
 * navigation field through the static injectNavigation helper.
 */
package com.solmero.onboarding.fragments;

import com.solmero.navigation.AppNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSetupFragment_MembersInjector implements MembersInjector<ProfileSetupFragment> {
  private final Provider<AppNavigation> navigationProvider;

  private ProfileSetupFragment_MembersInjector(Provider<AppNavigation> navigationProvider) {
    this.navigationProvider = navigationProvider;
  }

  public static MembersInjector<ProfileSetupFragment> create(
      Provider<AppNavigation> navigationProvider) {
    return new ProfileSetupFragment_MembersInjector(navigationProvider);
  }

  @Override
  public void injectMembers(ProfileSetupFragment instance) {
    // A fresh get() runs per call, so the provider's scope decides whether fragments share one
    // navigation instance.
    injectNavigation(instance, navigationProvider.get());
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.ProfileSetupFragment.navigation")
  public static void injectNavigation(ProfileSetupFragment instance, AppNavigation navigation) {
    // Plain field write with no null check, so a null argument leaves the field null.
    instance.navigation = navigation;
  }
}
