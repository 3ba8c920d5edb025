/*
 * Injects NewPatientGroupActivity's tcNavigation field. injectMembers takes a value from the
 * provider kept since construction and passes it to the static injectTcNavigation, which assigns
 * it.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewPatientGroupActivity_MembersInjector implements MembersInjector<NewPatientGroupActivity> {
  /**
   * Asked for a value on each injectMembers call rather than once.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public NewPatientGroupActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<NewPatientGroupActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new NewPatientGroupActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(NewPatientGroupActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Usable without an injector instance; it replaces the current field value.
   */
  public static void injectTcNavigation(NewPatientGroupActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
