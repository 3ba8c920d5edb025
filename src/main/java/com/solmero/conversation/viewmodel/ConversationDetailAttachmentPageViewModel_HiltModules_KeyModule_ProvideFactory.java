/*
 * Supplies the Boolean for KeyModule's map entry. create returns one shared instance, and get
 * boxes the result of provide, which forwards to KeyModule.provide and is always true.
 */
package com.solmero.conversation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public Boolean get() {
        return provide();
    }

    public static ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return AttachmentPageKeyProvideInstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return ConversationDetailAttachmentPageViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * Holder idiom: INSTANCE is created when create first loads this class, and JVM class
     * initialisation makes that thread-safe.
     */
    private abstract static class AttachmentPageKeyProvideInstanceHolder {
        static final ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConversationDetailAttachmentPageViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
