/*
 * Supplies the feature flag manager for injection by pulling a Context and a DeviceDataSaver from
 * their providers and passing both to the module's method. The static method lets callers get the
 * same result without a factory instance.
 */
package com.solmero.di;

import android.content.Context;

import com.solmero.feature_flags.FeatureFlagManager;
import com.solmero.sdk_common.data.DeviceDataSaver;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Records that the binding is singleton-scoped and that its Context input carries the
 * ApplicationContext qualifier; this class itself caches nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideFeatureManagerFactory implements Factory<FeatureFlagManager> {
  private final Provider<Context> contextProvider;

  private final Provider<DeviceDataSaver> deviceDataSaverProvider;

  private AppModule_ProvideFeatureManagerFactory(Provider<Context> contextProvider,
      Provider<DeviceDataSaver> deviceDataSaverProvider) {
    this.contextProvider = contextProvider;
    this.deviceDataSaverProvider = deviceDataSaverProvider;
  }

  @Override
  public FeatureFlagManager get() {
    // Each call reads both providers and calls the module again, so any single-instance behavior
    // must come from whoever wraps this factory.
    return provideFeatureManager(contextProvider.get(), deviceDataSaverProvider.get());
  }

  public static AppModule_ProvideFeatureManagerFactory create(
      Provider<Context> contextProvider, Provider<DeviceDataSaver> deviceDataSaverProvider) {
    return new AppModule_ProvideFeatureManagerFactory(contextProvider, deviceDataSaverProvider);
  }

  public static FeatureFlagManager provideFeatureManager(Context context,
      DeviceDataSaver deviceDataSaver) {
    // checkNotNullFromProvides throws if the module returns null, so get never returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFeatureManager(context, deviceDataSaver));
  }
}
