/*
 * Creates PbxConfiguration objects from an application Context, the TT instance and
 * PbxSharedPreferences. get() resolves the three providers in declaration order and passes the
 * results to newInstance, which only calls the constructor. The scope metadata marks the binding
 * as singleton, but this factory caches nothing: every get() builds a new object, so
 * single-instance behaviour depends on whatever wraps this factory in the component.
 */
package com.solmero.application;

import android.content.Context;

import com.solmero.pbx.PbxSharedPreferences;
import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PbxConfiguration_Factory implements Factory<PbxConfiguration> {
  // Must yield the application-level Context, as the ApplicationContext qualifier metadata
  // records, rather than a shorter-lived one.
  private final Provider<Context> contextProvider;

  private final Provider<TT> ttProvider;

  private final Provider<PbxSharedPreferences> pbxSharedPreferencesProvider;

  private PbxConfiguration_Factory(Provider<Context> contextProvider, Provider<TT> ttProvider,
      Provider<PbxSharedPreferences> pbxSharedPreferencesProvider) {
    this.contextProvider = contextProvider;
    this.ttProvider = ttProvider;
    this.pbxSharedPreferencesProvider = pbxSharedPreferencesProvider;
  }

  @Override
  public PbxConfiguration get() {
    return newInstance(contextProvider.get(), ttProvider.get(), pbxSharedPreferencesProvider.get());
  }

  public static PbxConfiguration_Factory create(Provider<Context> contextProvider,
      Provider<TT> ttProvider, Provider<PbxSharedPreferences> pbxSharedPreferencesProvider) {
    return new PbxConfiguration_Factory(contextProvider, ttProvider, pbxSharedPreferencesProvider);
  }

  // Builds a PbxConfiguration straight from ready values without going through the providers.
  public static PbxConfiguration newInstance(Context context, TT tt,
      PbxSharedPreferences pbxSharedPreferences) {
    return new PbxConfiguration(context, tt, pbxSharedPreferences);
  }
}
