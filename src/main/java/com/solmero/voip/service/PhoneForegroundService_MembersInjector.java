/*
 * Sets PhoneForegroundService's notification-system field from a Dagger provider. injectMembers
 * fetches the value and the static setter writes it; the setter can also be called on its own.
 */
package com.solmero.voip.service;

import com.solmero.notification.TTNotificationSystem;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PhoneForegroundService_MembersInjector implements MembersInjector<PhoneForegroundService> {
  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public PhoneForegroundService_MembersInjector(
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
  }

  public static MembersInjector<PhoneForegroundService> create(
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    return new PhoneForegroundService_MembersInjector(ttNotificationSystemProvider);
  }

  @Override
  public void injectMembers(PhoneForegroundService instance) {
    // A fresh get() runs on each call, so repeated injection may store a different object unless
    // the binding is scoped.
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
  }

  public static void injectTtNotificationSystem(PhoneForegroundService instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }
}
