/*
 * Builds AppInitializer objects for the dependency graph. get() asks pluginsProvider for the
 * current set of AfterAppInitializationPlugin objects and passes it to newInstance, which calls
 * the AppInitializer constructor. The constructor is private, so create() is the only way to get a
 * factory.
 */
package com.solmero.application;

import com.solmero.sdk_common.plugins.AfterAppInitializationPlugin;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppInitializer_Factory implements Factory<AppInitializer> {
  // Queried on every get() call, so each AppInitializer receives whatever set the binding returns
  // at that moment, including an empty set if no plugins are bound.
  private final Provider<Set<AfterAppInitializationPlugin>> pluginsProvider;

  private AppInitializer_Factory(Provider<Set<AfterAppInitializationPlugin>> pluginsProvider) {
    this.pluginsProvider = pluginsProvider;
  }

  @Override
  public AppInitializer get() {
    return newInstance(pluginsProvider.get());
  }

  public static AppInitializer_Factory create(
      Provider<Set<AfterAppInitializationPlugin>> pluginsProvider) {
    return new AppInitializer_Factory(pluginsProvider);
  }

  public static AppInitializer newInstance(Set<AfterAppInitializationPlugin> plugins) {
    return new AppInitializer(plugins);
  }
}
