/*
 * Sets the tcNavigation field of an InfoProfileFragment for Dagger field injection. create or the
 * constructor keeps a TCNavigation provider, and each injectMembers call takes one value from it
 * and passes it to the static setter.
 */
package com.solmero.profile.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InfoProfileFragment_MembersInjector implements MembersInjector<InfoProfileFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public InfoProfileFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<InfoProfileFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new InfoProfileFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(InfoProfileFragment instance) {
    // The provider is asked again on every call; this injector caches nothing itself.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectTcNavigation(InfoProfileFragment instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
