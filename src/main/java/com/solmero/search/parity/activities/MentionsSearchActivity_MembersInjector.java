/*
 * Fills MentionsSearchActivity's tcNavigation field. create builds an injector around the
 * provider, and injectMembers reads a value from it and assigns it through the static
 * injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MentionsSearchActivity_MembersInjector implements MembersInjector<MentionsSearchActivity> {
  /**
   * Read only at injection time, so each injectMembers call gets a fresh lookup.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public MentionsSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<MentionsSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new MentionsSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(MentionsSearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Direct field write; calling it again replaces the earlier navigation value.
   */
  public static void injectTcNavigation(MentionsSearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
