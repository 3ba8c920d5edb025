/*
 * Creates PbxSharedPreferences from a Context taken from its provider. The metadata marks the
 * binding as singleton-scoped and its Context as the application context. get reads the provider
 * and builds a new object on every call, so reuse of a single instance has to come from the
 * component's scoping, not from this class.
 */
package com.solmero.pbx;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class PbxSharedPreferences_Factory implements Factory<PbxSharedPreferences> {
  private final Provider<Context> contextProvider;

  private PbxSharedPreferences_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PbxSharedPreferences get() {
    return newInstance(contextProvider.get());
  }

  public static PbxSharedPreferences_Factory create(Provider<Context> contextProvider) {
    return new PbxSharedPreferences_Factory(contextProvider);
  }

  public static PbxSharedPreferences newInstance(Context context) {
    return new PbxSharedPreferences(context);
  }
}
