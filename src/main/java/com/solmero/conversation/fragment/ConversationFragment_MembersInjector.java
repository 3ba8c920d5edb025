/*
 * Dagger members injector that fills two fields of a ConversationFragment that already exists,
 * tcNavigation and ttNotificationSystem. The create method takes one provider for each. Each
 * injectMembers call pulls a value from both providers and assigns them through the matching
 * static inject methods.
 */
package com.solmero.conversation.fragment;

import com.solmero.notification.TTNotificationSystem;
import com.solmero.sdk_common.navigation.TCNavigation;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationFragment_MembersInjector implements MembersInjector<ConversationFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public ConversationFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
  }

  public static MembersInjector<ConversationFragment> create(
      Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    return new ConversationFragment_MembersInjector(tcNavigationProvider, ttNotificationSystemProvider);
  }

  @Override
  public void injectMembers(ConversationFragment instance) {
    // The TCNavigation provider is called and its field set before the TTNotificationSystem
    // provider is called. So if the second provider throws, the first field is already assigned.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
  }

  public static void injectTcNavigation(ConversationFragment instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Usable on its own to set just this field with a chosen value. The other field is left as it
   * is.
   */
  public static void injectTtNotificationSystem(ConversationFragment instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }
}
