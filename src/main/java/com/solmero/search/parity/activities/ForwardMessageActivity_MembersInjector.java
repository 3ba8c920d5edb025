/*
 * Supplies ForwardMessageActivity's tcNavigation field. The stored provider is queried in
 * injectMembers, and the result is handed to the static injectTcNavigation, which performs the
 * plain field assignment.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ForwardMessageActivity_MembersInjector implements MembersInjector<ForwardMessageActivity> {
  /**
   * Asked for a value each time injectMembers runs.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public ForwardMessageActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<ForwardMessageActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new ForwardMessageActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(ForwardMessageActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Callable without an injector; it replaces the instance's current navigation value.
   */
  public static void injectTcNavigation(ForwardMessageActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
