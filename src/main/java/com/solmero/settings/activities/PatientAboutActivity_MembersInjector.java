/*
 * Fills the tcNavigation field of a PatientAboutActivity. injectMembers takes a value from the
 * provider on every call and passes it to injectTcNavigation, which assigns the field directly and
 * can also be called on its own with an existing value.
 */
package com.solmero.settings.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientAboutActivity_MembersInjector implements MembersInjector<PatientAboutActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public PatientAboutActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<PatientAboutActivity> create(Provider<TCNavigation> tcNavigationProvider) {
    return new PatientAboutActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(PatientAboutActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(PatientAboutActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
