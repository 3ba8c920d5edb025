/*
 * Supplies a possibly null CounterPathManager to Dagger straight from AppModule.INSTANCE, through
 * get() or the static provideCounterPathManager(); create() returns one shared instance.
 */
package com.solmero.di;

import com.solmero.counterpath.CounterPathManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import org.jetbrains.annotations.Nullable;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideCounterPathManagerFactory implements Factory<CounterPathManager> {
  @Override
  @Nullable
  public CounterPathManager get() {
    return provideCounterPathManager();
  }

  public static AppModule_ProvideCounterPathManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @Nullable
  public static CounterPathManager provideCounterPathManager() {
    // No null check is made here, matching @Nullable, so a null from the module reaches callers
    // unchanged.
    return AppModule.INSTANCE.provideCounterPathManager();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCounterPathManagerFactory INSTANCE = new AppModule_ProvideCounterPathManagerFactory();
  }
}
