/*
 * Hands SolmeRoAccountManager to Dagger by delegating to AppModule.INSTANCE; get() and the static
 * provideAccountManager() follow the same path, and create() returns one shared stateless factory.
 */
package com.solmero.di;

import com.solmero.ttandroid.account.SolmeRoAccountManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAccountManagerFactory implements Factory<SolmeRoAccountManager> {
  @Override
  public SolmeRoAccountManager get() {
    return provideAccountManager();
  }

  public static AppModule_ProvideAccountManagerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SolmeRoAccountManager provideAccountManager() {
    // Throws NullPointerException when the module returns null; nothing is cached, so every call
    // reaches the module.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccountManager());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideAccountManagerFactory INSTANCE = new AppModule_ProvideAccountManagerFactory();
  }
}
