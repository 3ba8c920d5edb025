/*
 * Holds the class name used as the lazy map key for KeyModule's entry.
 */
package com.solmero.conversation.attachment_send.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class QuickReplySelectViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal QuickReplySelectViewModel's fully qualified name and match the key in BindsModule's
   * holder.
   */
  public static String lazyClassKeyName = "com.solmero.conversation.attachment_send.viewmodel.QuickReplySelectViewModel";
}
