/*
 * Name keying BindsModule's ViewModel map entry for InboxScheduleViewModel, so the entry can be
 * matched by string before the class is needed.
 */
package com.solmero.inbox.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class InboxScheduleViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Fully qualified name of the view model, used as the lazy class key.
   */
  public static String lazyClassKeyName = "com.solmero.inbox.viewmodel.InboxScheduleViewModel";
}
