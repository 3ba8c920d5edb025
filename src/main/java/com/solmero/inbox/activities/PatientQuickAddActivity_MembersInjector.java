/*
 * Dagger members injector for PatientQuickAddActivity. The create method wraps a TCNavigation
 * provider. Each injectMembers call fetches one value from it and writes it to the activity's
 * tcNavigation field via injectTcNavigation.
 */
package com.solmero.inbox.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PatientQuickAddActivity_MembersInjector implements MembersInjector<PatientQuickAddActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public PatientQuickAddActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<PatientQuickAddActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new PatientQuickAddActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(PatientQuickAddActivity instance) {
    // Asks the provider on every call, so injecting again replaces the field with the provider's
    // current value.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(PatientQuickAddActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
