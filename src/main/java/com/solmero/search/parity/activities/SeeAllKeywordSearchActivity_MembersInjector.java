/*
 * Fills the tcNavigation field of a SeeAllKeywordSearchActivity from a Dagger provider.
 * injectMembers asks the provider for a value on each call and passes it to the static
 * injectTcNavigation, which assigns the field directly and can also be called with a value already
 * in hand.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SeeAllKeywordSearchActivity_MembersInjector implements MembersInjector<SeeAllKeywordSearchActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public SeeAllKeywordSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<SeeAllKeywordSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new SeeAllKeywordSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(SeeAllKeywordSearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(SeeAllKeywordSearchActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
