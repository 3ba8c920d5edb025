/*
 * Supplies RosterManager to Dagger by delegating get() to the static provideRosterManager(), which
 * reads AppModule.INSTANCE.
 */
package com.solmero.di;

import com.solmero.ttandroid.roster.RosterManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRosterManagerFactory implements Factory<RosterManager> {
  @Override
  public RosterManager get() {
    return provideRosterManager();
  }

  public static AppModule_ProvideRosterManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RosterManager provideRosterManager() {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException; the
    // module method runs on every call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRosterManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRosterManagerFactory INSTANCE = new AppModule_ProvideRosterManagerFactory();
  }
}
