/*
 * Supplies the String key for EditCreateTeamViewModel from
 * EditCreateTeamViewModel_HiltModules.KeyModule, through one shared, stateless factory instance.
 */
package com.solmero.teams.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, instead of passing null on.
    return Preconditions.checkNotNullFromProvides(EditCreateTeamViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is loaded only on the first create(), so the instance is built then.
   */
  private static final class InstanceHolder {
    private static final EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCreateTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
