/*
 * Key-set name for InboxGroupsViewModel. It matches the binds key so the presence check and the
 * map lookup agree.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InboxGroupsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxGroupsViewModel";
}
