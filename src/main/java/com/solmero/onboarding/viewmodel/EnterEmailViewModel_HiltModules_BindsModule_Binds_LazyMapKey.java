/*
 * Stores the fully qualified class name of EnterEmailViewModel, which backs the lazy map key of
 * BindsModule's binding.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class EnterEmailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.EnterEmailViewModel";
}
