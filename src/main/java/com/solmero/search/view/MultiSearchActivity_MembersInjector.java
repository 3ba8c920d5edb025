/*
 * Fills the tcNavigation and pinSecurity fields of a MultiSearchActivity from two Dagger
 * providers. injectMembers resolves both providers on every call and passes the results to the
 * static setters. The setters assign the fields directly and can also be used with values already
 * in hand.
 */
package com.solmero.search.view;

import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MultiSearchActivity_MembersInjector implements MembersInjector<MultiSearchActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public MultiSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<MultiSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider, Provider<PinSecurity> pinSecurityProvider) {
    return new MultiSearchActivity_MembersInjector(tcNavigationProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(MultiSearchActivity instance) {
    // Navigation is set before pin security. If the navigation provider throws, the activity is
    // left with neither field filled.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectTcNavigation(MultiSearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  public static void injectPinSecurity(MultiSearchActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
