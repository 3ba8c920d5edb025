/*
 * Fully qualified view model class name that serves as the lazy map key for the KeyModule binding.
 */
package com.solmero.counterpath.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LineProvisionViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =  "com.solmero.counterpath.viewmodel.LineProvisionViewModel";
}
