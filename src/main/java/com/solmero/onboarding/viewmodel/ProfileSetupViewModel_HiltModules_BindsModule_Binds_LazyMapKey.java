/*
 * Holds the full class name used as the lazy key for the BindsModule entry of
 * ProfileSetupViewModel.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ProfileSetupViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.ProfileSetupViewModel";
}
