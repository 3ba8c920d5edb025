/*
 * Holds, as a string, the fully qualified VoipDetailsViewModel name that serves as the lazy class
 * key of BindsModule's map entry.
 */
package com.solmero.voip.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VoipDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.details.VoipDetailsViewModel";

}
