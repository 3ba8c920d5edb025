/*
 * Injects EditGroupSearchActivity's tcNavigation field. create wraps the given provider in a new
 * injector, and injectMembers fetches a value from it and assigns it through the static
 * injectTcNavigation.
 */
package com.solmero.search.parity.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditGroupSearchActivity_MembersInjector implements MembersInjector<EditGroupSearchActivity> {
  /**
   * Read only when injectMembers runs, never in the constructor.
   */
  public final Provider<TCNavigation> tcNavigationProvider;

  public EditGroupSearchActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<EditGroupSearchActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new EditGroupSearchActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(EditGroupSearchActivity instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Writes the field straight onto the instance, so any earlier value is replaced.
   */
  public static void injectTcNavigation(EditGroupSearchActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
