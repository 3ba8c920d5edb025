/*
 * Injects NewTeamMembersActivity's tcNavigation field. create wraps the provider in an injector,
 * and injectMembers fetches a value and assigns it through the static injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewTeamMembersActivity_MembersInjector implements MembersInjector<NewTeamMembersActivity> {
  /**
   * Queried each time injectMembers runs, never during construction.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public NewTeamMembersActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<NewTeamMembersActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new NewTeamMembersActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(NewTeamMembersActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Works without an injector and replaces the instance's current navigation value.
   */
  public static void injectTcNavigation(NewTeamMembersActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
