/*
 * Fills the two injected fields of an OnboardingAutoLoginFragment, zenvovoManager and
 * appNavigation. create stores one provider for each field. injectMembers draws a value from each
 * provider and hands it to the matching static setter, which writes the field directly.
 */
package com.solmero.onboarding.fragments;

import com.solmero.navigation.AppNavigation;
import com.solmero.zenvovo.ZenvovoManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingAutoLoginFragment_MembersInjector implements MembersInjector<OnboardingAutoLoginFragment> {
  private final Provider<ZenvovoManager> zenvovoManagerProvider;

  private final Provider<AppNavigation> appNavigationProvider;

  private OnboardingAutoLoginFragment_MembersInjector(
      Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<AppNavigation> appNavigationProvider) {
    this.zenvovoManagerProvider = zenvovoManagerProvider;
    this.appNavigationProvider = appNavigationProvider;
  }

  public static MembersInjector<OnboardingAutoLoginFragment> create(
      Provider<ZenvovoManager> zenvovoManagerProvider,
      Provider<AppNavigation> appNavigationProvider) {
    return new OnboardingAutoLoginFragment_MembersInjector(zenvovoManagerProvider, appNavigationProvider);
  }

  @Override
  public void injectMembers(OnboardingAutoLoginFragment instance) {
    injectZenvovoManager(instance, zenvovoManagerProvider.get());
    injectAppNavigation(instance, appNavigationProvider.get());
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.OnboardingAutoLoginFragment.zenvovoManager")
  public static void injectZenvovoManager(OnboardingAutoLoginFragment instance,
      ZenvovoManager zenvovoManager) {
    instance.zenvovoManager = zenvovoManager;
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.OnboardingAutoLoginFragment.appNavigation")
  public static void injectAppNavigation(OnboardingAutoLoginFragment instance,
      AppNavigation appNavigation) {
    instance.appNavigation = appNavigation;
  }
}
