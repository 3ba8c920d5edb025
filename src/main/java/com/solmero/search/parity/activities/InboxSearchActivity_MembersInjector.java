/*
 * Injects InboxSearchActivity's tcNavigation field. injectMembers pulls a value from the provider
 * stored at construction and passes it to the static injectTcNavigation, which writes the field
 * directly.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InboxSearchActivity_MembersInjector implements MembersInjector<InboxSearchActivity> {
  /**
   * Queried on every injectMembers call, not at construction.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public InboxSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<InboxSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new InboxSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(InboxSearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Works on any instance without an injector and overwrites the existing field.
   */
  public static void injectTcNavigation(InboxSearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
