/*
 * Fills SearchActivity's tcNavigation field. The provider is kept from create or the constructor,
 * and injectMembers reads it and assigns the result through the static injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  /**
   * Asked for a value only when injectMembers runs.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public SearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new SearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Direct field write that replaces any earlier navigation value.
   */
  public static void injectTcNavigation(SearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
