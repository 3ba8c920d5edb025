/*
 * Entry point installed in FragmentComponent. Hilt_ConversationDetailFragment.inject casts the
 * fragment's component to this interface and calls its one method to fill the fragment's fields.
 */
package com.solmero.conversation.fragment.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ConversationDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ConversationDetailFragment_GeneratedInjector {
  void injectConversationDetailFragment(ConversationDetailFragment fragment);
}
