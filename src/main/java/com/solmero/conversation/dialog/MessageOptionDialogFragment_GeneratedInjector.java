/*
 * Entry point on the fragment component through which Hilt_MessageOptionDialogFragment.inject
 * fills a MessageOptionDialogFragment's fields.
 */
package com.solmero.conversation.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MessageOptionDialogFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MessageOptionDialogFragment_GeneratedInjector {
  /**
   * Called at most once per dialog instance, through the injected flag in the base class.
   */
  void injectMessageOptionDialogFragment(MessageOptionDialogFragment messageOptionDialogFragment);
}
