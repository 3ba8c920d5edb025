/*
 * Holds the class name that keys PatientQuickAddViewModel's ViewModel entry in the binds-module
 * map.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PatientQuickAddViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.PatientQuickAddViewModel";
}
