/*
 * Holds the full class name used as the lazy map key for the BindsModule entry, kept in step when
 * the class is renamed.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingAutoLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.OnboardingAutoLoginViewModel";
}
