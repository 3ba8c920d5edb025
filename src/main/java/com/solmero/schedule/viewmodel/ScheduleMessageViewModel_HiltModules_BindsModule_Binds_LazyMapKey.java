/*
 * Holds the class name that keys BindsModule's map entry as a string, so the key is named without
 * referring to the class object.
 */
package com.solmero.schedule.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ScheduleMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /** Fully qualified name of the class used as the lazy map key. */
  public static String lazyClassKeyName = "com.solmero.schedule.viewmodel.ScheduleMessageViewModel";
}
