/*
 * Dagger members injector for ConversationDetailFragment. It keeps a TCNavigation provider, and
 * each injectMembers call takes one value from it and stores it in the fragment's tcNavigation
 * field via injectTcNavigation.
 */
package com.solmero.conversation.fragment.details;

import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationDetailFragment_MembersInjector implements MembersInjector<ConversationDetailFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public ConversationDetailFragment_MembersInjector(
      Provider<TCNavigation> tcNavigationProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
  }

  public static MembersInjector<ConversationDetailFragment> create(
      Provider<TCNavigation> tcNavigationProvider) {
    return new ConversationDetailFragment_MembersInjector(tcNavigationProvider);
  }

  @Override
  public void injectMembers(ConversationDetailFragment instance) {
    // A new provider lookup per injection. Injecting the same fragment twice overwrites the field
    // with whatever the provider returns then.
    injectTcNavigation(instance, tcNavigationProvider.get());
  }

  public static void injectTcNavigation(ConversationDetailFragment instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }
}
