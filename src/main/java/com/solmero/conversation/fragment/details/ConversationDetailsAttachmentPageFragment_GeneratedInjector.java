/*
 * Entry point installed in FragmentComponent.
 * Hilt_ConversationDetailsAttachmentPageFragment.inject casts its component to this interface and
 * calls the single method, which injects the given fragment's fields.
 */
package com.solmero.conversation.fragment.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationDetailsAttachmentPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationDetailsAttachmentPageFragment_GeneratedInjector {
  void injectConversationDetailsAttachmentPageFragment(
      ConversationDetailsAttachmentPageFragment conversationDetailsAttachmentPageFragment);
}
