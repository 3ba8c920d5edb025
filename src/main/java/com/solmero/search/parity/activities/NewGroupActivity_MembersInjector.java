/*
 * Fills NewGroupActivity's tcNavigation and pinSecurity fields. The constructor or create stores
 * one provider per field. injectMembers asks each provider for a value and writes it through the
 * matching static setter.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewGroupActivity_MembersInjector implements MembersInjector<NewGroupActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  /**
   * Like the navigation provider, it is queried only when injectMembers runs.
   */
  public final Provider<PinSecurity> pinSecurityProvider;

  public NewGroupActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<NewGroupActivity> create(
      Provider<TCNavigation> tcNavigationProvider, Provider<PinSecurity> pinSecurityProvider) {
    return new NewGroupActivity_MembersInjector(tcNavigationProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(NewGroupActivity instance) {
    // tcNavigation is set before pinSecurity, and each provider is read here at injection time.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  /**
   * Can be called on its own to set only the navigation field.
   */
  public static void injectTcNavigation(NewGroupActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Can be called on its own to replace only the pin security field.
   */
  public static void injectPinSecurity(NewGroupActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
