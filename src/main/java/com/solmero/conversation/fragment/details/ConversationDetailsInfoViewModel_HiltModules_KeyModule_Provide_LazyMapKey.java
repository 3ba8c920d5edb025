/*
 * Holds the same fully qualified ConversationDetailsInfoViewModel name as a string key, here for
 * the key-module provide entry.
 */
package com.solmero.conversation.fragment.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationDetailsInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.solmero.conversation.fragment.details.ConversationDetailsInfoViewModel";
}
