/*
 * Holds the fully qualified view model class name as a public mutable static string, which Dagger
 * uses as a lazy class map key.
 */
package com.solmero.counterpath.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PbxLoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.counterpath.viewmodel.PbxLoginViewModel";
}
