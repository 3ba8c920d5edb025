/*
 * Entry point installed in FragmentComponent. Hilt_MentionsInConversationDialogFragment casts its
 * component to this type and calls its single method to fill in the fragment's injected members.
 */
package com.solmero.conversation.mentions;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = MentionsInConversationDialogFragment.class
)
public interface MentionsInConversationDialogFragment_GeneratedInjector {
    void injectMentionsInConversationDialogFragment(
            MentionsInConversationDialogFragment mentionsInConversationDialogFragment
    );
}
