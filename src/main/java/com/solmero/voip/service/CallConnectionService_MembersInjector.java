/*
 * Fills CallConnectionService's call-session and notification fields from two Dagger providers.
 * injectMembers takes one value from each provider and hands it to the static setters. The setters
 * write the service's fields directly and can also be called on their own.
 */
package com.solmero.voip.service;

import com.solmero.notification.TTNotificationSystem;
import com.solmero.voip.states.CallSessionManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CallConnectionService_MembersInjector implements MembersInjector<CallConnectionService> {
  public final Provider<CallSessionManager> callSessionManagerProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public CallConnectionService_MembersInjector(
      Provider<CallSessionManager> callSessionManagerProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    this.callSessionManagerProvider = callSessionManagerProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
  }

  public static MembersInjector<CallConnectionService> create(
      Provider<CallSessionManager> callSessionManagerProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    return new CallConnectionService_MembersInjector(callSessionManagerProvider, ttNotificationSystemProvider);
  }

  @Override
  public void injectMembers(CallConnectionService instance) {
    // Each call asks the providers again, so whether the service gets a shared or a fresh object
    // depends on the providers' bindings, not on this class.
    injectCallSessionManager(instance, callSessionManagerProvider.get());
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
  }

  /**
   * The field must stay non-private for this direct write to compile.
   */
  public static void injectCallSessionManager(CallConnectionService instance,
      CallSessionManager callSessionManager) {
    instance.callSessionManager = callSessionManager;
  }

  public static void injectTtNotificationSystem(CallConnectionService instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }
}
