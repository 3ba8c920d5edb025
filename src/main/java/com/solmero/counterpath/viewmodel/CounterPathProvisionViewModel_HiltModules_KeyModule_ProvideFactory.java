/*
 * Exposes the String returned by CounterPathProvisionViewModel_HiltModules.KeyModule.provide() as
 * a Dagger Factory. It reuses a single factory instance kept in a holder class.
 */
package com.solmero.counterpath.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so this
    // method never returns null.
    return Preconditions.checkNotNullFromProvides(CounterPathProvisionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded on the first create(). JVM class initialisation makes the single
   * instance safely visible to every thread.
   */
  private static final class InstanceHolder {
    private static final CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CounterPathProvisionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
