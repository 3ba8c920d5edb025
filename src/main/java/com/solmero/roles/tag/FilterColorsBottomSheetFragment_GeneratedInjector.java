/*
 * Hilt entry point in the fragment component: Hilt_FilterColorsBottomSheetFragment.inject casts
 * its component to this interface and calls it to fill FilterColorsBottomSheetFragment's injected
 * fields.
 */
package com.solmero.roles.tag;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = FilterColorsBottomSheetFragment.class)
@GeneratedEntryPoint
public interface FilterColorsBottomSheetFragment_GeneratedInjector {
  void injectFilterColorsBottomSheetFragment(
      FilterColorsBottomSheetFragment filterColorsBottomSheetFragment);
}
