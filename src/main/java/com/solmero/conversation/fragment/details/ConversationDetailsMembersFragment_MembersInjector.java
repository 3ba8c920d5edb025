/*
 * Dagger members injector for ConversationDetailsMembersFragment. The create method wraps a
 * TCNavigation provider. Each injectMembers call asks the provider for a value once and assigns it
 * to the fragment's tcNavigation field through the static injectTcNavigation.
 */
package com.solmero.conversation.fragment.details;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationDetailsMembersFragment_MembersInjector implements MembersInjector<ConversationDetailsMembersFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public ConversationDetailsMembersFragment_MembersInjector(
      Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<ConversationDetailsMembersFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new ConversationDetailsMembersFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(ConversationDetailsMembersFragment instance) {
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  /**
   * Static, so the field can be set with a given value and no provider. The value is stored
   * without any null check.
   */
  public static void injectTcNavigation(ConversationDetailsMembersFragment instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
