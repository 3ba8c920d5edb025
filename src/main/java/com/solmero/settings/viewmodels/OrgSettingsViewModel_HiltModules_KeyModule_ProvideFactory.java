/*
 * Supplies the String from OrgSettingsViewModel_HiltModules.KeyModule.provide as a Factory. The
 * factory holds no state, so create returns one shared instance, and get only delegates to
 * provide.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws instead of passing on a null key.
    return Preconditions.checkNotNullFromProvides(OrgSettingsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the shared instance on first use of create.
   */
  private static final class InstanceHolder {
    private static final OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OrgSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
