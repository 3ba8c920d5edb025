/*
 * Injects three dependencies into a VoIPCallActivity: TCNavigation, TTNotificationSystem and
 * PinSecurity. Each has its own provider field and a static inject method that writes one activity
 * field. injectMembers() runs them in a fixed order and resolves each provider just before its
 * field is written.
 */
package com.solmero.voip;

import com.solmero.notification.TTNotificationSystem;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.settings.activities.logic.PinSecurity;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VoIPCallActivity_MembersInjector implements MembersInjector<VoIPCallActivity> {
  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public VoIPCallActivity_MembersInjector(Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.tcNavigationProvider = tcNavigationProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  public static MembersInjector<VoIPCallActivity> create(
      Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    return new VoIPCallActivity_MembersInjector(tcNavigationProvider, ttNotificationSystemProvider, pinSecurityProvider);
  }

  @Override
  public void injectMembers(VoIPCallActivity instance) {
    // The order shows on failure: if the notification provider throws, tcNavigation is already set
    // while ttNotificationSystem and pinSecurity stay untouched.
    injectTcNavigation(instance, tcNavigationProvider.get());
    // PinSecurity_Factory defers this dependency through a Lazy, but here the activity receives it
    // already resolved at injection time.
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
    injectPinSecurity(instance, pinSecurityProvider.get());
  }

  public static void injectTcNavigation(VoIPCallActivity instance, TCNavigation tcNavigation) {
    instance.tcNavigation = tcNavigation;
  }

  public static void injectTtNotificationSystem(VoIPCallActivity instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }

  public static void injectPinSecurity(VoIPCallActivity instance, PinSecurity pinSecurity) {
    instance.pinSecurity = pinSecurity;
  }
}
