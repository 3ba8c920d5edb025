/*
 * Holds the edit/create team view model's class name as a string, annotated so Dagger treats it as
 * a lazy class-key identifier.
 */
package com.solmero.teams.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EditCreateTeamViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.teams.viewmodels.EditCreateTeamViewModel";
}
