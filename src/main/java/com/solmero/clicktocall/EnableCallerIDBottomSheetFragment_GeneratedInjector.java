/*
 * Declares the fragment-component entry point that the fragment's base class casts its component
 * to, so it can ask for the fragment's fields to be injected.
 */
package com.solmero.clicktocall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EnableCallerIDBottomSheetFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface EnableCallerIDBottomSheetFragment_GeneratedInjector {
  void injectEnableCallerIDBottomSheetFragment(
      EnableCallerIDBottomSheetFragment enableCallerIDBottomSheetFragment);
}
