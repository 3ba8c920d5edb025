/*
 * Sets the tcNavigation field of an InboxTeamsFragment for Dagger field injection. create or the
 * constructor keeps a TCNavigation provider, and each injectMembers call takes one value from it
 * and passes it to the static setter.
 */
package com.solmero.inbox.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InboxTeamsFragment_MembersInjector implements MembersInjector<InboxTeamsFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public InboxTeamsFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<InboxTeamsFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new InboxTeamsFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(InboxTeamsFragment instance) {
    // A fresh get per injection, so sharing of the TCNavigation across fragments comes only from
    // the provider's scope.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Writes the field directly, with no null check.
   */
  public static void injectTcNavigation(InboxTeamsFragment instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
