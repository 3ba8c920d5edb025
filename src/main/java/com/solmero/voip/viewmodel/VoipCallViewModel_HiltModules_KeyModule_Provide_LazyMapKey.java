/*
 * Holds, as a string, the fully qualified VoipCallViewModel name used as the lazy class key of
 * KeyModule's key-set entry.
 */
package com.solmero.voip.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VoipCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.viewmodel.VoipCallViewModel";

}
