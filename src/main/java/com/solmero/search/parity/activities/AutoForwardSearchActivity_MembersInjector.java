/*
 * Fills AutoForwardSearchActivity's tcNavigation field. The provider is kept from construction or
 * create, and each injectMembers call asks it for a value and writes that value through the static
 * injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoForwardSearchActivity_MembersInjector implements MembersInjector<AutoForwardSearchActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public AutoForwardSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<AutoForwardSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new AutoForwardSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(AutoForwardSearchActivity instance) {
    // The provider is read here, so the value assigned is whatever it returns at injection time.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Can set the field on any instance directly, replacing its current value.
   */
  public static void injectTcNavigation(AutoForwardSearchActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
