/*
 * Key-set name for InboxPatientsDirectoryViewModel, paired with the binds key. Changing one
 * without the other splits the entry across two keys.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InboxPatientsDirectoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel";
}
