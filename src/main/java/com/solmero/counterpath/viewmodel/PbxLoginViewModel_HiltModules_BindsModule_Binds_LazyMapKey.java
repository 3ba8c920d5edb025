/*
 * Fully qualified view model class name that serves as the lazy map key for the BindsModule
 * binding.
 */
package com.solmero.counterpath.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PbxLoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =  "com.solmero.counterpath.viewmodel.PbxLoginViewModel";
}
