/*
 * Holds the fully qualified SetPasswordEmailSentViewModel class name as the string form of the
 * KeyModule lazy class key, matching the BindsModule entry.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SetPasswordEmailSentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.SetPasswordEmailSentViewModel";
}
