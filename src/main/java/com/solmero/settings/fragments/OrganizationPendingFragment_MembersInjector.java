/*
 * Fills the tcNavigation field of an OrganizationPendingFragment from a TCNavigation provider.
 * injectMembers() asks the provider once per call and delegates to the static
 * injectTcNavigation(), which can also be called alone with a value already in hand.
 */
package com.solmero.settings.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class OrganizationPendingFragment_MembersInjector implements MembersInjector<OrganizationPendingFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public OrganizationPendingFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<OrganizationPendingFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new OrganizationPendingFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(OrganizationPendingFragment instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(OrganizationPendingFragment instance,
      TCNavigation tcNavigation) {
    // A direct field write, so tcNavigation must be visible from this package; any earlier value
    // is replaced.
    instance.tcNavigation = tcNavigation;
  }
}
