/*
 * Builds CallSessionManager instances for Dagger from four providers. Each get() resolves the
 * context, badge manager and navigation at once. It passes them, with a lazy notification-system
 * handle, to newInstance, which also serves callers that already hold the values.
 */
package com.solmero.voip.states;

import android.content.Context;

import com.solmero.notification.TTNotificationSystem;
import com.solmero.sdk_common.navigation.TCNavigation;
import com.solmero.voiceassist.settings.ZebraBadgeManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CallSessionManager_Factory implements Factory<CallSessionManager> {
  public final Provider<Context> contextProvider;

  public final Provider<ZebraBadgeManager> zebraBadgeManagerProvider;

  public final Provider<TCNavigation> tcNavigationProvider;

  public final Provider<TTNotificationSystem> ttNotificationSystemProvider;

  public CallSessionManager_Factory(Provider<Context> contextProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    this.contextProvider = contextProvider;
    this.zebraBadgeManagerProvider = zebraBadgeManagerProvider;
    this.tcNavigationProvider = tcNavigationProvider;
    this.ttNotificationSystemProvider = ttNotificationSystemProvider;
  }

  @Override
  public CallSessionManager get() {
    // Nothing is cached here: each get() makes a new CallSessionManager. DoubleCheck.lazy defers
    // the notification system until the manager first calls get() on the handle and then keeps
    // that value. Its provider therefore runs at most once per manager.
    return newInstance(contextProvider.get(), zebraBadgeManagerProvider.get(), tcNavigationProvider.get(), DoubleCheck.lazy(ttNotificationSystemProvider));
  }

  public static CallSessionManager_Factory create(Provider<Context> contextProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<TCNavigation> tcNavigationProvider,
      Provider<TTNotificationSystem> ttNotificationSystemProvider) {
    return new CallSessionManager_Factory(contextProvider, zebraBadgeManagerProvider, tcNavigationProvider, ttNotificationSystemProvider);
  }

  /**
   * Takes the notification system as a Lazy rather than as an instance, so direct callers must
   * wrap it themselves.
   */
  public static CallSessionManager newInstance(Context context,
      ZebraBadgeManager zebraBadgeManager, TCNavigation tcNavigation,
      Lazy<TTNotificationSystem> ttNotificationSystem) {
    return new CallSessionManager(context, zebraBadgeManager, tcNavigation, ttNotificationSystem);
  }
}
