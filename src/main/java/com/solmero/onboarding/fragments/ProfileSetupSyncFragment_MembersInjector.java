/*
 * Fills the two injected fields of a ProfileSetupSyncFragment, sharedDataSaver and appNavigation.
 * create stores one provider for each field. injectMembers draws a value from each provider and
 * hands it to the matching static setter, which writes the field directly. Either static setter
 * can also be called on its own to set a single field.
 */
package com.solmero.onboarding.fragments;

import com.solmero.navigation.AppNavigation;
import com.solmero.sdk_common.data.SharedDataSaver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ProfileSetupSyncFragment_MembersInjector implements MembersInjector<ProfileSetupSyncFragment> {
  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  private final Provider<AppNavigation> appNavigationProvider;

  private ProfileSetupSyncFragment_MembersInjector(
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<AppNavigation> appNavigationProvider) {
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.appNavigationProvider = appNavigationProvider;
  }

  public static MembersInjector<ProfileSetupSyncFragment> create(
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<AppNavigation> appNavigationProvider) {
    return new ProfileSetupSyncFragment_MembersInjector(sharedDataSaverProvider, appNavigationProvider);
  }

  @Override
  public void injectMembers(ProfileSetupSyncFragment instance) {
    // SharedDataSaver is requested and assigned before AppNavigation, so if its provider throws,
    // appNavigation stays unset.
    injectSharedDataSaver(instance, sharedDataSaverProvider.get());
    injectAppNavigation(instance, appNavigationProvider.get());
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.ProfileSetupSyncFragment.appNavigation")
  public static void injectAppNavigation(ProfileSetupSyncFragment instance,
      AppNavigation appNavigation) {
    // Direct assignment with no null check; a null argument leaves the field null.
    instance.appNavigation = appNavigation;
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.ProfileSetupSyncFragment.sharedDataSaver")
  public static void injectSharedDataSaver(ProfileSetupSyncFragment instance,
      SharedDataSaver sharedDataSaver) {
    instance.sharedDataSaver = sharedDataSaver;
  }
}
