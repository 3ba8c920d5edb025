/*
 * Holds the class name that keys PatientQuickAddViewModel's entry in the key-set map.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PatientQuickAddViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.PatientQuickAddViewModel";
}
