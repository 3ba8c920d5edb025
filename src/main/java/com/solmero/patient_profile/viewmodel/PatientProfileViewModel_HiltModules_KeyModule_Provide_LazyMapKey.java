/*
 * Holds the fully qualified name of PatientProfileViewModel as a string, which stands for the
 * class key of the KeyModule key-set entry.
 */
package com.solmero.patient_profile.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PatientProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.solmero.patient_profile.viewmodel.PatientProfileViewModel";
}
