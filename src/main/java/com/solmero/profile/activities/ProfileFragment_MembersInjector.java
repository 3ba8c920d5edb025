/*
 * Sets the tcNavigation field of a ProfileFragment for Dagger field injection. create or the
 * constructor keeps a TCNavigation provider, and each injectMembers call takes one value from it
 * and passes it to the static setter.
 */
package com.solmero.profile.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public ProfileFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new ProfileFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    // get runs on every injection, so sharing of one TCNavigation comes only from the provider's
    // scope.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Static setter that assigns the argument as given, null included.
   */
  public static void injectTcNavigation(ProfileFragment instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
