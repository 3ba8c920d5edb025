/*
 * Builds TTNotificationSystem objects for Dagger from six providers. get resolves the context, TT,
 * lifecycle tracker and ZebraBadgeManager at once, but wraps the CallSessionManager and
 * PinSecurity providers in DoubleCheck.lazy, so those two are created only when the new object
 * first asks for them. newInstance is the plain constructor call and needs no providers.
 */
package com.solmero.notification;

import android.content.Context;

import com.solmero.fcm.GenericActivityLifecycleTracker;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.ttandroid.api.TT;
import com.solmero.voiceassist.settings.ZebraBadgeManager;
import com.solmero.voip.states.CallSessionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class TTNotificationSystem_Factory implements Factory<TTNotificationSystem> {
  public final Provider<Context> contextProvider;

  public final Provider<TT> ttProvider;

  public final Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider;

  public final Provider<ZebraBadgeManager> zebraBadgeManagerProvider;

  /**
   * Kept as a provider rather than a value because get wraps it in a Lazy instead of resolving it.
   */
  public final Provider<CallSessionManager> callSessionManagerProvider;

  public final Provider<PinSecurity> pinSecurityProvider;

  public TTNotificationSystem_Factory(Provider<Context> contextProvider,
      Provider<TT> ttProvider,
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<CallSessionManager> callSessionManagerProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    this.contextProvider = contextProvider;
    this.ttProvider = ttProvider;
    this.genericActivityLifecycleTrackerProvider = genericActivityLifecycleTrackerProvider;
    this.zebraBadgeManagerProvider = zebraBadgeManagerProvider;
    this.callSessionManagerProvider = callSessionManagerProvider;
    this.pinSecurityProvider = pinSecurityProvider;
  }

  @Override
  public TTNotificationSystem get() {
    // Each call builds a new TTNotificationSystem with new Lazy wrappers. A Lazy keeps its first
    // value, so one TTNotificationSystem sees one CallSessionManager and one PinSecurity however
    // often it asks. If an eager provider throws, no object is built.
    return newInstance(contextProvider.get(), ttProvider.get(), genericActivityLifecycleTrackerProvider.get(), zebraBadgeManagerProvider.get(), DoubleCheck.lazy(callSessionManagerProvider), DoubleCheck.lazy(pinSecurityProvider));
  }

  public static TTNotificationSystem_Factory create(Provider<Context> contextProvider,
      Provider<TT> ttProvider,
      Provider<GenericActivityLifecycleTracker> genericActivityLifecycleTrackerProvider,
      Provider<ZebraBadgeManager> zebraBadgeManagerProvider,
      Provider<CallSessionManager> callSessionManagerProvider,
      Provider<PinSecurity> pinSecurityProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new TTNotificationSystem_Factory(contextProvider, ttProvider, genericActivityLifecycleTrackerProvider, zebraBadgeManagerProvider, callSessionManagerProvider, pinSecurityProvider);
  }

  public static TTNotificationSystem newInstance(Context context, TT tt,
      GenericActivityLifecycleTracker genericActivityLifecycleTracker,
      ZebraBadgeManager zebraBadgeManager, Lazy<CallSessionManager> callSessionManager,
      Lazy<PinSecurity> pinSecurity) {
    // Passes the Lazy values through unread, so the constructor alone decides when the deferred
    // dependencies are created.
    return new TTNotificationSystem(context, tt, genericActivityLifecycleTracker, zebraBadgeManager, callSessionManager, pinSecurity);
  }
}
