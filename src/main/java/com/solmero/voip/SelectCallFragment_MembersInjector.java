/*
 * Injects TCNavigation into a SelectCallFragment. injectMembers() resolves the provider at call
 * time and passes the value to the static injectTcNavigation(), which writes the field directly
 * and can be called alone.
 */
package com.solmero.voip;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class SelectCallFragment_MembersInjector implements MembersInjector<SelectCallFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public SelectCallFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<SelectCallFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new SelectCallFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(SelectCallFragment instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(SelectCallFragment instance, TCNavigation tcNavigation) {
    // tcNavigation must be non-private for this assignment to compile from this class.
    instance.tcNavigation = tcNavigation;
  }
}
