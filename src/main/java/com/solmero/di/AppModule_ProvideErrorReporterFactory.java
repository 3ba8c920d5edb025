/*
 * Supplies ErrorReporter to Dagger; both get() and provideErrorReporter() obtain it from
 * AppModule.INSTANCE, with a null result rejected.
 */
package com.solmero.di;

import com.solmero.utils.ui.exceptions.ErrorReporter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideErrorReporterFactory implements Factory<ErrorReporter> {
  @Override
  public ErrorReporter get() {
    return provideErrorReporter();
  }

  // Returns the one lazily built holder instance on every call; the factory has no fields, so a
  // single copy serves all users.
  public static AppModule_ProvideErrorReporterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ErrorReporter provideErrorReporter() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideErrorReporter());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideErrorReporterFactory INSTANCE = new AppModule_ProvideErrorReporterFactory();
  }
}
