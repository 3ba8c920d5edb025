/*
 * Sets SettingsContactsFragment.tcNavigation from a provider. create() is only the constructor
 * behind a static method. injectMembers() resolves the provider on every call, so injecting the
 * same fragment twice can assign a different object unless the provider always returns one.
 */
package com.solmero.settings.fragments;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SettingsContactsFragment_MembersInjector implements MembersInjector<SettingsContactsFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public SettingsContactsFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<SettingsContactsFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new SettingsContactsFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(SettingsContactsFragment instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(SettingsContactsFragment instance,
      TCNavigation tcNavigation) {
    // Overwrites whatever the field already held.
    instance.tcNavigation = tcNavigation;
  }
}
