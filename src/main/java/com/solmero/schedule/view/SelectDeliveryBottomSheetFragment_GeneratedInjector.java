/*
 * Entry point installed in FragmentComponent; Hilt_SelectDeliveryBottomSheetFragment.inject()
 * casts the fragment component to this type and calls it so the bottom sheet's injected members
 * get filled.
 */
package com.solmero.schedule.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SelectDeliveryBottomSheetFragment.class
)
public interface SelectDeliveryBottomSheetFragment_GeneratedInjector {
  void injectSelectDeliveryBottomSheetFragment(SelectDeliveryBottomSheetFragment selectDeliveryBottomSheetFragment);
}
