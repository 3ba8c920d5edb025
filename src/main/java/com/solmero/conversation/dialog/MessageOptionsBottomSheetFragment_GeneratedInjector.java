/*
 * Entry point on the fragment component through which
 * Hilt_MessageOptionsBottomSheetFragment.inject fills a MessageOptionsBottomSheetFragment's
 * fields.
 */
package com.solmero.conversation.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageOptionsBottomSheetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageOptionsBottomSheetFragment_GeneratedInjector {
  /**
   * Called at most once per instance, after the sheet first attaches.
   */
  void injectMessageOptionsBottomSheetFragment(
      MessageOptionsBottomSheetFragment messageOptionsBottomSheetFragment);
}
