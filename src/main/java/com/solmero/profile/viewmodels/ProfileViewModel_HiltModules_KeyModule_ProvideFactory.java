/*
 * Supplies the String returned by ProfileViewModel_HiltModules.KeyModule.provide();
 * Preconditions.checkNotNullFromProvides throws if that value is null. create() hands out one
 * shared factory instance instead of allocating a new one each time.
 */
package com.solmero.profile.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ProfileViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class is only initialized when create() first reads INSTANCE, so the single
   * factory is built lazily, and JVM class initialization keeps that construction thread-safe.
   */
  private static final class InstanceHolder {
    private static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
