/*
 * Injects NewMessageActivity's tcNavigation and pinSecurity fields. Each of the two stored
 * providers is asked for a value inside injectMembers, and the values go to the static setters,
 * which assign the fields directly.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewMessageActivity_MembersInjector implements MembersInjector<NewMessageActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  /**
   * Kept beside the navigation provider and read only during injection.
   */
  public final Provider<PinSecurity> pinSecurityProvider;

  public NewMessageActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<NewMessageActivity> create(
      Provider<TCNavigation> tcNavigationProvider, Provider<PinSecurity> pinSecurityProvider) {
    return new NewMessageActivity_MembersInjector(tcNavigationProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(NewMessageActivity instance) {
    // Navigation is assigned first, then pin security; the providers are queried at this moment,
    // not earlier.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  /**
   * Sets only the navigation field, overwriting any earlier value.
   */
  public static void injectTcNavigation(NewMessageActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Sets only the pin security field, so it can be used independently of injectMembers.
   */
  public static void injectPinSecurity(NewMessageActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
