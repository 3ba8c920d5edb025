/*
 * Entry point installed in FragmentComponent whose single method injects a
 * ReadStatusBottomSheetFragment's fields. Hilt_ReadStatusBottomSheetFragment.inject casts its
 * component to this type and calls it.
 */
package com.solmero.conversation.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReadStatusBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReadStatusBottomSheetFragment_GeneratedInjector {
  void injectReadStatusBottomSheetFragment(ReadStatusBottomSheetFragment fragment);
}
