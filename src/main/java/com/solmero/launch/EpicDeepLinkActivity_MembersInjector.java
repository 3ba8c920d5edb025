/*
 * Sets the tcNavigation field of an EpicDeepLinkActivity for Dagger field injection. create or the
 * constructor keeps a TCNavigation provider, and injectMembers takes one value from it per call
 * and passes it to the static setter.
 */
package com.solmero.launch;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EpicDeepLinkActivity_MembersInjector implements MembersInjector<EpicDeepLinkActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public EpicDeepLinkActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<EpicDeepLinkActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new EpicDeepLinkActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(EpicDeepLinkActivity instance) {
    // Asks the provider again on every call, so this injector caches nothing itself.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Static setter that assigns the argument as given, null included.
   */
  public static void injectTcNavigation(EpicDeepLinkActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
