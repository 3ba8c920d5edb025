/*
 * Holds the same view model class name as a string, annotated so Dagger treats it as a lazy
 * class-key identifier for the key module.
 */
package com.solmero.teams.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EditCreateTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.teams.viewmodels.EditCreateTeamViewModel";
}
