/*
 * Supplies the Boolean for KeyModule's map entry. create returns one shared instance, and get
 * boxes the value from provide, which delegates to KeyModule.provide and so is always true.
 */
package com.solmero.conversation.mentions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MentionsInConversationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static MentionsInConversationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return MentionsKeyProvideInstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MentionsInConversationViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: INSTANCE is created when create first touches this class, and the JVM's class
     * initialisation makes that thread-safe.
     */
    private abstract static class MentionsKeyProvideInstanceHolder {
        static final MentionsInConversationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MentionsInConversationViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
