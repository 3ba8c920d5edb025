/*
 * Holds the fully qualified SetPasswordEmailSentViewModel class name as the string form of the
 * BindsModule lazy class key.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SetPasswordEmailSentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel";
}
