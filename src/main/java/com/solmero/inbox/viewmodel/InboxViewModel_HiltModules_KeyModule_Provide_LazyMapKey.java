/*
 * Holds the class name that keys InboxViewModel's entry in the lazily keyed key-set map.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InboxViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxViewModel";
}
