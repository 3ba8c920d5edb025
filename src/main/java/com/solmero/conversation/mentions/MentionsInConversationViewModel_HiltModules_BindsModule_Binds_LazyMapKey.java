/*
 * Holds MentionsInConversationViewModel's fully qualified name as the string key for BindsModule's
 * lazy class key entry.
 */
package com.solmero.conversation.mentions;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MentionsInConversationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must match the class's real name, so moving or renaming the ViewModel requires updating it.
     */
    public static String lazyClassKeyName = "com.solmero.conversation.mentions.MentionsInConversationViewModel";
}
