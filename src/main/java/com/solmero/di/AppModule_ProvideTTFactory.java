/*
 * Supplies TT to Dagger from AppModule.INSTANCE, via get() or the static provideTT(), and throws
 * on a null result.
 */
package com.solmero.di;

import com.solmero.ttandroid.api.TT;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideTTFactory implements Factory<TT> {
  @Override
  public TT get() {
    return provideTT();
  }

  public static AppModule_ProvideTTFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TT provideTT() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideTT());
  }

  private static final class InstanceHolder {
    /**
     * Built once, lazily, on first create(); the factory has no fields, so one copy is enough.
     */
    private static final AppModule_ProvideTTFactory INSTANCE = new AppModule_ProvideTTFactory();
  }
}
