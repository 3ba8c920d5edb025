/*
 * Entry point installed in FragmentComponent; Hilt_TemplateBottomSheetFragment.inject() casts the
 * fragment component to this type and calls it so the bottom sheet gets its injected members.
 */
package com.solmero.schedule.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TemplateBottomSheetFragment.class
)
public interface TemplateBottomSheetFragment_GeneratedInjector {
  void injectTemplateBottomSheetFragment(TemplateBottomSheetFragment templateBottomSheetFragment);
}
