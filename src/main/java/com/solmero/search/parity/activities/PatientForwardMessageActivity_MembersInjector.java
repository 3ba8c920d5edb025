/*
 * Supplies PatientForwardMessageActivity's tcNavigation field. The provider given to the
 * constructor or create is asked for a value in injectMembers, and that value is written through
 * the static injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientForwardMessageActivity_MembersInjector implements MembersInjector<PatientForwardMessageActivity> {
  /**
   * Read at injection time only, so each injectMembers call performs its own lookup.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public PatientForwardMessageActivity_MembersInjector(
      Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<PatientForwardMessageActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new PatientForwardMessageActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(PatientForwardMessageActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Direct field assignment on the given instance; calling it again overwrites the earlier value.
   */
  public static void injectTcNavigation(PatientForwardMessageActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
