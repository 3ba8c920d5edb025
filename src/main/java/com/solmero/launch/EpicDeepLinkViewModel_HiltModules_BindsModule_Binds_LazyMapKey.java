/*
 * Holds the class name used as BindsModule.binds's lazy map key; it must match
 * EpicDeepLinkViewModel's fully qualified name.
 */
package com.solmero.launch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EpicDeepLinkViewModel_HiltModules_BindsModule_Binds_LazyMapKey {

  public static String lazyClassKeyName = "com.solmero.launch.EpicDeepLinkViewModel";
}
