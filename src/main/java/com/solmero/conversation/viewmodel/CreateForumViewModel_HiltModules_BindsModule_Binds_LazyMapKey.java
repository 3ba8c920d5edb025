/*
 * Holds CreateForumViewModel's fully qualified name as the string key for BindsModule's lazy class
 * key entry.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class CreateForumViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    /**
     * Must match the class's real name if the ViewModel moves.
     */
    public static String lazyClassKeyName = "com.solmero.conversation.viewmodel.CreateForumViewModel";
}
