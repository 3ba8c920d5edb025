/*
 * Dagger factory for GenericActivityLifecycleTracker built from four providers. Each get call
 * builds a new tracker. SharedDataSaver, TT and FeatureFlagManager values are resolved at once and
 * passed in. PinSecurity is passed only as a Lazy wrapper, so its provider is not touched while
 * the tracker is built.
 */
package com.solmero.fcm;

import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.settings.activities.logic.PinSecurity;
import com.solmero.ttandroid.api.TT;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GenericActivityLifecycleTracker_Factory implements Factory<GenericActivityLifecycleTracker> {
  public final Provider<PinSecurity> pinSecurityProvider;

  public final Provider<SharedDataSaver> sharedDataSaverProvider;

  public final Provider<TT> ttProvider;

  public final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GenericActivityLifecycleTracker_Factory(Provider<PinSecurity> pinSecurityProvider,
      Provider<SharedDataSaver> sharedDataSaverProvider, Provider<TT> ttProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.pinSecurityProvider = pinSecurityProvider;
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.ttProvider = ttProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GenericActivityLifecycleTracker get() {
    // DoubleCheck.lazy wraps the PinSecurity provider. The provider runs only on the first
    // Lazy.get() from the tracker, and that one Lazy then keeps returning the same cached value.
    // The other three providers are called here, in argument order.
    return newInstance(DoubleCheck.lazy(pinSecurityProvider), sharedDataSaverProvider.get(), ttProvider.get(), featureFlagManagerProvider.get());
  }

  public static GenericActivityLifecycleTracker_Factory create(
      Provider<PinSecurity> pinSecurityProvider, Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<TT> ttProvider, Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GenericActivityLifecycleTracker_Factory(pinSecurityProvider, sharedDataSaverProvider, ttProvider, featureFlagManagerProvider);
  }

  /**
   * Takes PinSecurity as a Lazy, so a caller building the tracker directly must supply a Lazy as
   * well.
   */
  public static GenericActivityLifecycleTracker newInstance(Lazy<PinSecurity> pinSecurity,
      SharedDataSaver sharedDataSaver, TT tt, FeatureFlagManager featureFlagManager) {
    return new GenericActivityLifecycleTracker(pinSecurity, sharedDataSaver, tt, featureFlagManager);
  }
}
