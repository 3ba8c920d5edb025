/*
 * Holds ConversationViewModel's fully qualified name as the string key for its KeyModule lazy
 * class key entry.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * Must match the class's real name if the ViewModel moves.
     */
    public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.ConversationViewModel";
}
