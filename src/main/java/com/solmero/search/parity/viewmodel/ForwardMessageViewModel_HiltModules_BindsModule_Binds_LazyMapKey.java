/*
 * String form of ForwardMessageViewModel's fully qualified name, standing for the BindsModule map
 * key; it must match the class name exactly.
 */
package com.solmero.search.parity.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ForwardMessageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.search.parity.viewmodel.ForwardMessageViewModel";
}
