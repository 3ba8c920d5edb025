/*
 * Holds PatientContextSearchViewModel's full class name as the string form of the class key for
 * KeyModule's key-set entry in ActivityRetainedComponent.
 */
package com.solmero.search_patient_context.search.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PatientContextSearchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search_patient_context.search.viewmodel.PatientContextSearchViewModel";
}
