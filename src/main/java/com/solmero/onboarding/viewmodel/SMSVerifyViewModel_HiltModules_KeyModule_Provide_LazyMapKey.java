/*
 * Holds the fully qualified SMSVerifyViewModel class name as the string form of the KeyModule lazy
 * class key, matching the BindsModule one.
 */
package com.solmero.onboarding.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SMSVerifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.onboarding.viewmodel.SMSVerifyViewModel";
}
