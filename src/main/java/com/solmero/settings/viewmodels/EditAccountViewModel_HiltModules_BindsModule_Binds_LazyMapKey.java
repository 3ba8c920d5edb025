/*
 * Stored as a class-name string instead of a Class. @IdentifierNameString lets a shrinker update
 * it when EditAccountViewModel is renamed.
 */
package com.solmero.settings.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Holds the class name used as the lazy class key of EditAccountViewModel.
 */
@DaggerGenerated
@IdentifierNameString
public final class EditAccountViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.settings.viewmodels.EditAccountViewModel";
}
