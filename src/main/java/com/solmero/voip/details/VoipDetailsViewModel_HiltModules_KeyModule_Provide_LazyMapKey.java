/*
 * Holds, as a string, the fully qualified VoipDetailsViewModel name used as the lazy class key of
 * KeyModule's key-set entry.
 */
package com.solmero.voip.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VoipDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.details.VoipDetailsViewModel";

}
