/*
 * Gives an EditCreateTeamActivity its TCNavigation. The constructor and create() only store the
 * provider. injectMembers() later resolves it and writes the activity's tcNavigation field through
 * the static injectTcNavigation().
 */
package com.solmero.teams.activities;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class EditCreateTeamActivity_MembersInjector implements MembersInjector<EditCreateTeamActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public EditCreateTeamActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<EditCreateTeamActivity> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new EditCreateTeamActivity_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(EditCreateTeamActivity instance) {
    // The provider is resolved here rather than at construction, so each injection gets whatever
    // the provider returns at that moment.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(EditCreateTeamActivity instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
