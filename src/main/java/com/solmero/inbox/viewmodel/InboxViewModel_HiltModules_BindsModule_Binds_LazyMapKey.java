/*
 * Holds the class name that keys InboxViewModel's binds-module entry in the lazily keyed view
 * model map.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class InboxViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxViewModel";
}
