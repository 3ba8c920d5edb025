/*
 * Holds ConversationDetailViewModel's fully qualified name as the string key for KeyModule's lazy
 * class key entry.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Must match the class's real name, so moving or renaming the ViewModel requires updating it.
     */
    public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.ConversationDetailViewModel";
}
