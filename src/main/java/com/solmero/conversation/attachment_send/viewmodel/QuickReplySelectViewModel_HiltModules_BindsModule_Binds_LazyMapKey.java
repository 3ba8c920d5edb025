/*
 * Holds the class name used as the lazy map key for BindsModule's binding.
 */
package com.solmero.conversation.attachment_send.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class QuickReplySelectViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal QuickReplySelectViewModel's fully qualified name; if the class moves or is renamed,
   * this string must change with it.
   */
  public static String lazyClassKeyName = "com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel";
}
