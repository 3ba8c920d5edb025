/*
 * Fills NewPatientMessageActivity's tcNavigation and pinSecurity fields. create or the constructor
 * stores one provider per field. injectMembers fetches from both and writes the results through
 * the two static setters, each a direct field assignment.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewPatientMessageActivity_MembersInjector implements MembersInjector<NewPatientMessageActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  /**
   * Stored alongside the navigation provider and read only inside injectMembers.
   */
  public final Provider<PinSecurity> pinSecurityProvider;

  public NewPatientMessageActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<NewPatientMessageActivity> create(
      Provider<TCNavigation> tcNavigationProvider, Provider<PinSecurity> pinSecurityProvider) {
    return new NewPatientMessageActivity_MembersInjector(tcNavigationProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(NewPatientMessageActivity instance) {
    // Navigation is injected before pin security, and each value comes from its provider at
    // injection time.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  /**
   * Assigns the navigation field alone and overwrites whatever was there.
   */
  public static void injectTcNavigation(NewPatientMessageActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Assigns the pin security field alone, without touching navigation.
   */
  public static void injectPinSecurity(NewPatientMessageActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
