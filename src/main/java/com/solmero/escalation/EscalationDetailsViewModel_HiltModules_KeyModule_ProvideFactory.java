/*
 * Supplies the String that EscalationDetailsViewModel_HiltModules.KeyModule.provide returns, and
 * rejects a null result.
 */
package com.solmero.escalation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory has no fields, so one shared instance serves every caller; InstanceHolder
    // creates it the first time create is called.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so a null key never reaches the
    // caller.
    return Preconditions.checkNotNullFromProvides(EscalationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EscalationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
