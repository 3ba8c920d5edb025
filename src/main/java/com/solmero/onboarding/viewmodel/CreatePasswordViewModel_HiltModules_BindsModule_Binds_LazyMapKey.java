/*
 * Holds the fully qualified view-model class name that backs the lazy class key of BindsModule's
 * map entry.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CreatePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.CreatePasswordViewModel";
}
