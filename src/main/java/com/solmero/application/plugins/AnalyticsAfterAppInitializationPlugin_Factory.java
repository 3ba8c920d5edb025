/*
 * Builds AnalyticsAfterAppInitializationPlugin from a SharedDataSaver, a CoroutineScope and the TT
 * instance. create() fixes the three providers. Each get() resolves them in that order and
 * forwards the values to newInstance, which calls the plugin constructor. The scope metadata is
 * empty, so nothing is cached and every get() returns a new plugin object.
 */
package com.solmero.application.plugins;

import com.solmero.sdk_common.data.SharedDataSaver;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsAfterAppInitializationPlugin_Factory implements Factory<AnalyticsAfterAppInitializationPlugin> {
  private final Provider<SharedDataSaver> sharedDataSaverProvider;

  // Supplies the plugin's second constructor argument. Argument order here must match the
  // constructor's parameter order, since the types differ and a mismatch would not compile.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  private final Provider<TT> ttProvider;

  private AnalyticsAfterAppInitializationPlugin_Factory(
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider) {
    this.sharedDataSaverProvider = sharedDataSaverProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
    this.ttProvider = ttProvider;
  }

  @Override
  public AnalyticsAfterAppInitializationPlugin get() {
    // The arguments are evaluated left to right, so if one provider throws, the later ones are
    // never queried and no plugin is built.
    return newInstance(sharedDataSaverProvider.get(), coroutineScopeProvider.get(), ttProvider.get());
  }

  public static AnalyticsAfterAppInitializationPlugin_Factory create(
      Provider<SharedDataSaver> sharedDataSaverProvider,
      Provider<CoroutineScope> coroutineScopeProvider, Provider<TT> ttProvider) {
    return new AnalyticsAfterAppInitializationPlugin_Factory(sharedDataSaverProvider, coroutineScopeProvider, ttProvider);
  }

  public static AnalyticsAfterAppInitializationPlugin newInstance(
      SharedDataSaver sharedDataSaver, CoroutineScope coroutineScope, TT tt) {
    return new AnalyticsAfterAppInitializationPlugin(sharedDataSaver, coroutineScope, tt);
  }
}
