/*
 * Dagger members injector that sets the tcNavigation field on an AssistantDeepLinkActivity that
 * already exists. The create method wraps a TCNavigation provider. Each injectMembers call takes
 * one value from that provider and hands it to the static injectTcNavigation, which assigns the
 * field.
 */
package com.solmero.appaction;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AssistantDeepLinkActivity_MembersInjector implements MembersInjector<AssistantDeepLinkActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public AssistantDeepLinkActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<AssistantDeepLinkActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new AssistantDeepLinkActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(AssistantDeepLinkActivity instance) {
    // Calls the provider anew on every injection; whether each call gives the same object depends
    // on the provider.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(AssistantDeepLinkActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
