/*
 * Declares the hook in the application-wide component that fills the injected members of a
 * NotificationBroadcastReceiver.
 */
package com.solmero.notification;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link NotificationBroadcastReceiver}.
 */
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = NotificationBroadcastReceiver.class)
@GeneratedEntryPoint
public interface NotificationBroadcastReceiver_GeneratedInjector {
  /**
   * Invoked by Hilt_NotificationBroadcastReceiver.inject under its lock, until one call succeeds.
   */
  void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver notificationBroadcastReceiver);
}
