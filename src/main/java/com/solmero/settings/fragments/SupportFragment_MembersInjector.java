/*
 * Injects the TCNavigation dependency into a SupportFragment. The injector keeps only the
 * provider. The value is fetched in injectMembers() and written through injectTcNavigation(),
 * which can be used alone with a ready value.
 */
package com.solmero.settings.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public SupportFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new SupportFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(SupportFragment instance, TCNavigation tcNavigation) {
    // Requires tcNavigation to be non-private and reachable from this package.
    instance.tcNavigation = tcNavigation;
  }
}
