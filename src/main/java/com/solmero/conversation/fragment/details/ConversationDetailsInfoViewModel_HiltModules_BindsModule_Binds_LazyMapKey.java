/*
 * Holds the fully qualified name of ConversationDetailsInfoViewModel as a string, used as the
 * class key for the binds-module map entry.
 */
package com.solmero.conversation.fragment.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationDetailsInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel";
}
