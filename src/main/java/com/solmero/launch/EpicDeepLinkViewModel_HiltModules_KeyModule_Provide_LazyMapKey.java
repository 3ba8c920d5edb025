/*
 * Holds the class name used as KeyModule.provide's lazy map key; it must match
 * EpicDeepLinkViewModel's fully qualified name.
 */
package com.solmero.launch;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EpicDeepLinkViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

  public static String lazyClassKeyName = "com.solmero.launch.EpicDeepLinkViewModel";
}
