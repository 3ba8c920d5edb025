/*
 * Injects AssignToRoleActivity's tcNavigation field. injectMembers takes a value from the stored
 * provider at call time and passes it to the static injectTcNavigation, which assigns the field
 * directly.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssignToRoleActivity_MembersInjector implements MembersInjector<AssignToRoleActivity> {
  /**
   * Queried on every injectMembers call, not once at construction.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public AssignToRoleActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<AssignToRoleActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new AssignToRoleActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(AssignToRoleActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Usable without an injector instance; it overwrites whatever the field held.
   */
  public static void injectTcNavigation(AssignToRoleActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
