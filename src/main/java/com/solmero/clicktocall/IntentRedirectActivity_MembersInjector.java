/*
 * Dagger members injector for IntentRedirectActivity. It holds a TCNavigation provider, and
 * injectMembers pulls one value per call and assigns it to the activity's tcNavigation field
 * through injectTcNavigation.
 */
package com.solmero.clicktocall;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IntentRedirectActivity_MembersInjector implements MembersInjector<IntentRedirectActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public IntentRedirectActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<IntentRedirectActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new IntentRedirectActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(IntentRedirectActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Static, so the field can be set with any value without a provider. The value is assigned
   * without a null check.
   */
  public static void injectTcNavigation(IntentRedirectActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
