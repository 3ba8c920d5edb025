/*
 * Entry point on the fragment component through which Hilt_EmojiPickerBottomSheetFragment.inject
 * fills an EmojiPickerBottomSheetFragment's fields.
 */
package com.solmero.conversation.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = EmojiPickerBottomSheetFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EmojiPickerBottomSheetFragment_GeneratedInjector {
  /**
   * Called at most once per instance, guarded by the injected flag in the base class.
   */
  void injectEmojiPickerBottomSheetFragment(
      EmojiPickerBottomSheetFragment emojiPickerBottomSheetFragment);
}
