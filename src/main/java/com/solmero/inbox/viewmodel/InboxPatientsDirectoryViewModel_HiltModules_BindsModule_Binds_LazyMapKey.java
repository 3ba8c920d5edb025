/*
 * Lazy key string used by BindsModule.binds for InboxPatientsDirectoryViewModel. A mismatch with
 * the class name would leave its map entry unreachable by class.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InboxPatientsDirectoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxPatientsDirectoryViewModel";
}
