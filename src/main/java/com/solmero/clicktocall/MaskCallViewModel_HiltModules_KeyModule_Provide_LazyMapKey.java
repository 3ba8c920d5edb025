/*
 * Holds the class name used as the lazy map key for the MaskCallViewModel key-set entry.
 */
package com.solmero.clicktocall;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MaskCallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.clicktocall.MaskCallViewModel";
}
