/*
 * Dagger members injector that sets tcNavigation and pinSecurity on a ConversationMainFragment.
 * The create method and the constructor take the two providers in that order. Each injectMembers
 * call reads one value from each provider and writes it through the static inject methods.
 */
package com.solmero.conversation.fragment;

import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class ConversationMainFragment_MembersInjector implements MembersInjector<ConversationMainFragment> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public ConversationMainFragment_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<ConversationMainFragment> create(
      Provider<TCNavigation> tcNavigationProvider, Provider<PinSecurity> pinSecurityProvider) {
    return new ConversationMainFragment_MembersInjector(tcNavigationProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(ConversationMainFragment instance) {
    // Assigns in a fixed order, tcNavigation first and pinSecurity second. A failure from the
    // PinSecurity provider leaves tcNavigation already set.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectTcNavigation(ConversationMainFragment instance,
      TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Direct assignment with no check. It can set the field from a supplied value without going
   * through the provider.
   */
  public static void injectPinSecurity(ConversationMainFragment instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
