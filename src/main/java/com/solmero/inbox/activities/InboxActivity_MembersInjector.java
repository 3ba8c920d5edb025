/*
 * Dagger members injector that fills three fields on an InboxActivity that already exists:
 * tcNavigation, ttNotificationSystem and pinSecurity. The create method and the constructor take
 * the three providers in that order. Each injectMembers call pulls one value from each provider
 * and assigns it through the matching static method.
 */
package com.solmero.inbox.activities;

import com.solmero.notification.TTNotificationSystem;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class InboxActivity_MembersInjector implements MembersInjector<InboxActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public InboxActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<InboxActivity> create(
      Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    return new InboxActivity_MembersInjector(tcNavigationProvider, ttNotificationSystemProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(InboxActivity instance) {
    // The fields are set one after another in a fixed order. If a later provider throws, the
    // fields assigned before it keep their new values and the rest keep their old ones.
    injectTcNavigation(instance, tcNavigationProvider.get());
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectTcNavigation(InboxActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  /**
   * Assigns only this one field, with no null check. It can be called alone with any value.
   */
  public static void injectTtNotificationSystem(InboxActivity instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }

  /**
   * Same pattern as the other static setters: a direct field write, with no provider involved.
   */
  public static void injectPinSecurity(InboxActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
