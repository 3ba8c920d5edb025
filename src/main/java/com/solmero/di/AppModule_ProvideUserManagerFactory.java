/*
 * Supplies UserManager to Dagger; get() and the static provideUserManager() both fetch it from
 * AppModule.INSTANCE.
 */
package com.solmero.di;

import com.solmero.ttandroid.user.UserManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideUserManagerFactory implements Factory<UserManager> {
  @Override
  public UserManager get() {
    return provideUserManager();
  }

  public static AppModule_ProvideUserManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UserManager provideUserManager() {
    // A null from the module triggers NullPointerException; the factory keeps nothing, so every
    // call is a fresh module call.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideUserManagerFactory INSTANCE = new AppModule_ProvideUserManagerFactory();
  }
}
