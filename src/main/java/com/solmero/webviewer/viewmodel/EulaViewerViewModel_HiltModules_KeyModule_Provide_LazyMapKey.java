/*
 * Holds the fully qualified class name used as the lazy class key for the KeyModule key-set entry.
 */
package com.solmero.webviewer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class EulaViewerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.webviewer.viewmodel.EulaViewerViewModel";
}
