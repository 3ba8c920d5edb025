/*
 * Fills the genericActivityLifecycleTracker and ttNotificationSystem fields of a MuteAlertActivity
 * from two providers. create or the constructor keeps the providers, and injectMembers calls get
 * on each and passes the values to static setters. The setters write the fields directly, so those
 * fields must be visible from this package.
 */
package com.solmero.notification;

import com.solmero.fcm.GenericActivityLifecycleTracker;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MuteAlertActivity_MembersInjector implements MembersInjector<MuteAlertActivity> {
  public final Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public MuteAlertActivity_MembersInjector(
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    this.genericActivityLifecycleTrackerProvider = genericActivityLifecycleTrackerProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
  }

  public static MembersInjector<MuteAlertActivity> create(
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    return new MuteAlertActivity_MembersInjector(genericActivityLifecycleTrackerProvider, ttNotificationSystemProvider);
  }

  @Override
  public void injectMembers(MuteAlertActivity instance) {
    // Tracker is set before the notification system; each get runs on every call, so whether
    // instances are shared depends on each provider's scope.
    injectGenericActivityLifecycleTracker(instance, genericActivityLifecycleTrackerProvider.get());
    injectTtNotificationSystem(instance, ttNotificationSystemProvider.get());
  }

  /**
   * Static, so one field can be set without an injector instance; the argument is assigned as
   * given, null included.
   */
  public static void injectGenericActivityLifecycleTracker(MuteAlertActivity instance,
      GenericActivityLifecycleTracker genericActivityLifecycleTracker) {
    instance.genericActivityLifecycleTracker = genericActivityLifecycleTracker;
  }

  /**
   * Same direct assignment for the notification system, independent of the tracker setter.
   */
  public static void injectTtNotificationSystem(MuteAlertActivity instance,
      TTNotificationSystem ttNotificationSystem) {
    instance.ttNotificationSystem = ttNotificationSystem;
  }
}
