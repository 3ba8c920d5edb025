/*
 * Sets the ttNotificationSystem and tt fields of a NotificationIntentService from their providers
 * each time injectMembers runs, using static setters that assign the fields directly.
 */
package com.solmero.notification;

import com.solmero.ttandroid.api.TT;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationIntentService_MembersInjector implements MembersInjector<NotificationIntentService> {
  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  /**
   * get is called once per injectMembers call; nothing is cached in this class.
   */
  public final Provider<TT> ttProvider;

  public NotificationIntentService_MembersInjector(
      Provider<TTNotificationSystem> ttNotificationSystemProvider, Provider<TT> ttProvider) {
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
    this.ttProvider = ttProvider;
  }

  public static MembersInjector<NotificationIntentService> create(
      Provider<TTNotificationSystem> ttNotificationSystemProvider, Provider<TT> ttProvider) {
    return new NotificationIntentService_MembersInjector(ttNotificationSystemProvider, ttProvider);
  }

  @Override
  public void injectMembers(NotificationIntentService instance) {
    // Notification system first, then tt; both providers are asked again on every call.
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
    injectTt(instance, ttProvider.get());
  }

  public static void injectTtNotificationSystem(NotificationIntentService instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }

  /**
   * Assigns without checks, so a null argument leaves the field null.
   */
  public static void injectTt(NotificationIntentService instance, TT tt) {
    instance.tt = tt;
  }
}
