/*
 * Creates MentionsInConversationViewModel, which takes no dependencies. One factory instance is
 * shared by every caller, and get returns a new ViewModel on each call.
 */
package com.solmero.conversation.mentions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MentionsInConversationViewModel_Factory implements Factory<MentionsInConversationViewModel> {
    @Override
    public MentionsInConversationViewModel get() {
        return newInstance();
    }

    public static MentionsInConversationViewModel_Factory create() {
        return MentionsInstanceHolder.INSTANCE;
    }

    public static MentionsInConversationViewModel newInstance() {
        return new MentionsInConversationViewModel();
    }

    /**
     * The holder class is initialised on the first call to create, which gives lazy, thread-safe
     * creation of INSTANCE.
     */
    private abstract static class MentionsInstanceHolder {
        static final MentionsInConversationViewModel_Factory INSTANCE = new MentionsInConversationViewModel_Factory();
    }
}
