/*
 * Holds the full class name that serves as the lazy key for the BindsModule map entry of this view
 * model.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class OnboardingIncomingSMSViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.OnboardingIncomingSMSViewModel";
}
