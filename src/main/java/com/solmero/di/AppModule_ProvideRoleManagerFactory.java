/*
 * Supplies RoleManager to Dagger; get() and the static provideRoleManager() both take it from
 * AppModule.INSTANCE and refuse null.
 */
package com.solmero.di;

import com.solmero.ttandroid.roles.RoleManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideRoleManagerFactory implements Factory<RoleManager> {
  @Override
  public RoleManager get() {
    return provideRoleManager();
  }

  public static AppModule_ProvideRoleManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoleManager provideRoleManager() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRoleManager());
  }

  // Holds the single factory instance, created lazily and thread-safely when create() first loads
  // this class.
  private static final class InstanceHolder {
    private static final AppModule_ProvideRoleManagerFactory INSTANCE = new AppModule_ProvideRoleManagerFactory();
  }
}
