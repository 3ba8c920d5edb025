/*
 * Sets the tcNavigation field of an InboxRolesFragment for Dagger field injection. create or the
 * constructor keeps a TCNavigation provider, and each injectMembers call takes one value from it
 * and hands it to the static setter.
 */
package com.solmero.inbox.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InboxRolesFragment_MembersInjector implements MembersInjector<InboxRolesFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public InboxRolesFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<InboxRolesFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new InboxRolesFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(InboxRolesFragment instance) {
    // get is called again on every injection, so whether fragments share one TCNavigation depends
    // on the provider's scope.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Static, so it can be used without an injector instance; it assigns whatever it receives, null
   * included.
   */
  public static void injectTcNavigation(InboxRolesFragment instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
