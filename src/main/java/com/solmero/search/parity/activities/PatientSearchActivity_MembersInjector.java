/*
 * Injects PatientSearchActivity's tcNavigation field. injectMembers pulls a value from the stored
 * provider and hands it to the static injectTcNavigation, which assigns the field.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientSearchActivity_MembersInjector implements MembersInjector<PatientSearchActivity> {
  /**
   * Queried on every injectMembers call, not once up front.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public PatientSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<PatientSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new PatientSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(PatientSearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Callable without an injector; it overwrites the current navigation field.
   */
  public static void injectTcNavigation(PatientSearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
