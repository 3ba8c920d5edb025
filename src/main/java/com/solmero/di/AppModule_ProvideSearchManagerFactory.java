/*
 * Supplies SolmeRoSearchManager to Dagger from AppModule.INSTANCE; get() forwards to the static
 * provideSearchManager(), and create() hands back one shared instance.
 */
package com.solmero.di;

import com.solmero.ttandroid.search.SolmeRoSearchManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSearchManagerFactory implements Factory<SolmeRoSearchManager> {
  @Override
  public SolmeRoSearchManager get() {
    return provideSearchManager();
  }

  public static AppModule_ProvideSearchManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolmeRoSearchManager provideSearchManager() {
    // A null from the module is rejected with NullPointerException rather than passed to callers;
    // this class stores no result.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSearchManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideSearchManagerFactory INSTANCE = new AppModule_ProvideSearchManagerFactory();
  }
}
