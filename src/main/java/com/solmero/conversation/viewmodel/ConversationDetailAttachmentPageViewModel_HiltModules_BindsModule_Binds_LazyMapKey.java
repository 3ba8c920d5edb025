/*
 * Holds ConversationDetailAttachmentPageViewModel's fully qualified name as the string key for
 * BindsModule's lazy class key entry.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class ConversationDetailAttachmentPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must match the class's real name, so moving or renaming the ViewModel requires updating it.
     */
    public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.ConversationDetailAttachmentPageViewModel";
}
