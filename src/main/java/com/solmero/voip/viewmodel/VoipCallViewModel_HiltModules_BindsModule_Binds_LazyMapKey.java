/*
 * Holds, as a string, the fully qualified VoipCallViewModel name that serves as the lazy class key
 * of BindsModule's map entry.
 */
package com.solmero.voip.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class VoipCallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.voip.viewmodel.VoipCallViewModel";

}
