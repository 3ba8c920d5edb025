/*
 * Builds PbxSharedPreferences for Dagger. It stores a Context provider and an ErrorReporter
 * provider, resolves both on each get(), and passes them to the constructor through newInstance.
 * The static create() and newInstance() let callers build the factory or the object directly.
 */
package com.solmero.counterpath.encryption;

import android.content.Context;

import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class PbxSharedPreferences_Factory implements Factory<PbxSharedPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<ErrorReporter> errorReporterProvider;

  public PbxSharedPreferences_Factory(Provider<Context> contextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    this.contextProvider = contextProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public PbxSharedPreferences get() {
    // Each call resolves both providers and constructs a new PbxSharedPreferences.
    return newInstance(contextProvider.get(), errorReporterProvider.get());
  }

  public static PbxSharedPreferences_Factory create(Provider<Context> contextProvider,
      Provider<ErrorReporter> errorReporterProvider) {
    return new PbxSharedPreferences_Factory(contextProvider, errorReporterProvider);
  }

  /**
   * Takes resolved values, so the object can be built without providers.
   */
  public static PbxSharedPreferences newInstance(Context context, ErrorReporter errorReporter) {
    return new PbxSharedPreferences(context, errorReporter);
  }
}
