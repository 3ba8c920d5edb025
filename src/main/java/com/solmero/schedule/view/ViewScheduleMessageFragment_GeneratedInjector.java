/*
 * Entry point installed in FragmentComponent; Hilt_ViewScheduleMessageFragment.inject() casts the
 * fragment component to this type and calls it to fill the fragment's injected members.
 */
package com.solmero.schedule.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ViewScheduleMessageFragment.class
)
public interface ViewScheduleMessageFragment_GeneratedInjector {
  void injectViewScheduleMessageFragment(ViewScheduleMessageFragment viewScheduleMessageFragment);
}
