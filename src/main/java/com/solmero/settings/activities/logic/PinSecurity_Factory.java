/*
 * Builds PinSecurity instances from six Dagger providers. get() resolves five of them on every
 * call but passes the notification system as a Lazy, so that dependency is only obtained when
 * PinSecurity asks for it. create() is a static way to wrap the providers, and newInstance()
 * builds a PinSecurity straight from values the caller already has.
 */
package com.solmero.settings.activities.logic;

import android.content.Context;

import com.solmero.fcm.GenericActivityLifecycleTracker;
import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.notification.TTNotificationSystem;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PinSecurity_Factory implements Factory<PinSecurity> {
  public final Provider<Context> contextProvider;

  public final Provider<GenericActivityLifecycleTracker> trackerProvider;

  /**
   * Never queried directly in get(); it is only handed to DoubleCheck.lazy so that resolving it is
   * deferred.
   */
  public final Provider<TTNotificationSystem> notificationSystemProvider;

  public final Provider<TT> ttProvider;

  public final Provider<SharedDataSaver> dataSaverProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PinSecurity_Factory(Provider<Context> contextProvider,
      Provider<GenericActivityLifecycleTracker> trackerProvider,
      Provider<TTNotificationSystem> notificationSystemProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> dataSaverProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.notificationSystemProvider = notificationSystemProvider;
    this.ttProvider = ttProvider;
    this.dataSaverProvider = dataSaverProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public PinSecurity get() {
    // No instance is cached here, so each call constructs a new PinSecurity and calls every
    // provider's get() again. The Lazy from DoubleCheck.lazy resolves the provider on its first
    // get() and returns that same object afterwards.
    return newInstance(contextProvider.get(), trackerProvider.get(), DoubleCheck.lazy(notificationSystemProvider), ttProvider.get(), dataSaverProvider.get(), featureFlagManagerProvider.get());
  }

  public static PinSecurity_Factory create(Provider<Context> contextProvider,
      Provider<GenericActivityLifecycleTracker> trackerProvider,
      Provider<TTNotificationSystem> notificationSystemProvider, Provider<TT> ttProvider,
      Provider<SharedDataSaver> dataSaverProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PinSecurity_Factory(contextProvider, trackerProvider, notificationSystemProvider, ttProvider, dataSaverProvider, featureFlagManagerProvider);
  }

  public static PinSecurity newInstance(Context context, GenericActivityLifecycleTracker tracker,
      Lazy<TTNotificationSystem> notificationSystem, TT tt, SharedDataSaver dataSaver,
      FeatureFlagManager featureFlagManager) {
    return new PinSecurity(context, tracker, notificationSystem, tt, dataSaver, featureFlagManager);
  }
}
