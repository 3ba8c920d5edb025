/*
 * Entry point on the fragment component through which Hilt_QuickReplySelectFragment.inject fills a
 * QuickReplySelectFragment's fields.
 */
package com.solmero.conversation.attachment_send.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = QuickReplySelectFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface QuickReplySelectFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, from inject after the first attach.
   */
  void injectQuickReplySelectFragment(QuickReplySelectFragment quickReplySelectFragment);
}
